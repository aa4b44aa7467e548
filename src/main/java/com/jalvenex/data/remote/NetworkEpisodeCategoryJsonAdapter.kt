/*
 * Converts between JSON objects and NetworkEpisodeCategory using Moshi. fromJson matches keys
 * against options, skips unknown ones and demands both name and uniqueSlug. It raises
 * unexpectedNull for a JSON null and missingProperty for an absent key. toJson writes both
 * properties back in the same order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST", "DEPRECATION")
internal class NetworkEpisodeCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkEpisodeCategory>() {
  /**
   * selectName returns 0 for name and 1 for uniqueSlug, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "uniqueSlug")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Capacity 44 is 21 prefix characters, 22 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkEpisodeCategory").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkEpisodeCategory {
    var name: String? = null
    var uniqueSlug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
            "uniqueSlug", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkEpisodeCategory(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkEpisodeCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("uniqueSlug")
    stringAdapter.toJson(writer, value_.uniqueSlug)
    writer.endObject()
  }
}
