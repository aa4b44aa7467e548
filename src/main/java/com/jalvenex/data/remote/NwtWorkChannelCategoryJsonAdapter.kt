/*
 * Moshi adapter that reads and writes NwtWorkChannelCategory as a JSON object with optional name
 * and id strings. Both fields share one nullable string delegate, so missing keys and explicit
 * nulls both yield null without error, and unknown keys are skipped.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NwtWorkChannelCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NwtWorkChannelCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The capacity 44 equals the result length: 21 characters of prefix, 22 of class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NwtWorkChannelCategory").append(')')
  }

  override fun fromJson(reader: JsonReader): NwtWorkChannelCategory {
    var name: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NwtWorkChannelCategory(
      name = name,
      id = id
    )
  }

  /**
   * Both keys are written every time, with null values passed to the nullable delegate, so a field
   * that was null when read is still null after writing and reading again.
   */
  override fun toJson(writer: JsonWriter, value_: NwtWorkChannelCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
