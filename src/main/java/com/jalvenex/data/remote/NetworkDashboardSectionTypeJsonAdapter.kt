/*
 * Converts between JSON objects and NetworkDashboardSectionType using Moshi. fromJson reads keys
 * by their index in options, skips unknown keys and requires all three properties. A JSON null
 * fails at once with unexpectedNull, and an absent key fails after the object ends with
 * missingProperty. toJson writes id, name and uniqueSlug in that order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST", "DEPRECATION")
internal class NetworkDashboardSectionTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkDashboardSectionType>() {
  /**
   * selectName returns 0, 1 or 2 for these names, and those indices map to the when branches in
   * fromJson, so this order must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uniqueSlug")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * One non-null string adapter serves both name and uniqueSlug.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Capacity 49 is 21 prefix characters, 27 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NetworkDashboardSectionType").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkDashboardSectionType {
    var id: Int? = null
    var name: String? = null
    var uniqueSlug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
            "uniqueSlug", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":3,"name":"x"} ends the loop with uniqueSlug still null, so
    // missingProperty throws here.
    return NetworkDashboardSectionType(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkDashboardSectionType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("uniqueSlug")
    stringAdapter.toJson(writer, value_.uniqueSlug)
    writer.endObject()
  }
}
