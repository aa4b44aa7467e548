/*
 * Decodes and encodes LiveShowResponse for Moshi, and all four of its fields are required.
 * fromJson keeps values in nullable locals while walking the object, skips unknown names, and
 * builds the response only after endObject. toJson writes the four names in a fixed order. The
 * shows list goes through a List<LiveShowItem> adapter, so each element is handled by whatever
 * adapter Moshi resolves for LiveShowItem.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveShowResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveShowResponse>() {
  /**
   * Each name's position here equals its branch number in fromJson, so "shows" is 2; the list and
   * the when must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uniqueSlug", "name", "shows",
      "subtitle")

  /**
   * A single String adapter serves uniqueSlug, name and subtitle.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uniqueSlug")

  private val showsAdapter: JsonAdapter<List<LiveShowItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LiveShowItem::class.java),
      emptySet(), "shows")

  override fun fromJson(reader: JsonReader): LiveShowResponse {
    var uniqueSlug: String? = null
    var name: String? = null
    var shows: List<LiveShowItem>? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A known name with a null value throws unexpectedNull straight away, and a repeated name
      // overwrites its earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
            "uniqueSlug", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> shows = showsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shows", "shows",
            reader)
        3 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
      }
    }
    reader.endObject()
    // A name that never appeared throws missingProperty, checked in argument order. An empty shows
    // array still counts as present and gives an empty list.
    return LiveShowResponse(
        uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        shows = shows ?: throw Util.missingProperty("shows", "shows", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader)
    )
  }

  /**
   * Rejects a null root value; nullable writes need this adapter wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: LiveShowResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uniqueSlug")
    stringAdapter.toJson(writer, value_.uniqueSlug)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("shows")
    showsAdapter.toJson(writer, value_.shows)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }

  /**
   * The capacity 38 equals the finished length: 21 for the prefix, 16 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("LiveShowResponse").append(')')
  }
}
