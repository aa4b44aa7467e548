/*
 * Moshi adapter for CommentResponse. fromJson reads only the "comments" key through a
 * List<Comment> adapter obtained from Moshi, skips every other key, and fails if comments is null
 * or absent. toJson writes that single key back through the same list adapter.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CommentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comments")

  /**
   * The parameterized type keeps the element type Comment, which a plain List class would lose to
   * erasure.
   */
  private val commentListAdapter: JsonAdapter<List<Comment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java), emptySet(),
      "comments")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CommentResponse").append(')') }

  override fun fromJson(reader: JsonReader): CommentResponse {
    var comments: List<Comment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null list throws unexpectedNull here.
        0 -> comments = commentListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments",
            "comments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, comments is still null and missingProperty is thrown.
    return CommentResponse(
      comments = comments
          ?: throw Util.missingProperty("comments", "comments", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CommentResponse?) {
    // Null input throws; callers needing null output must wrap the adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comments")
    commentListAdapter.toJson(writer, value.comments)
    writer.endObject()
  }
}
