/*
 * Converts a LanguagePreference to and from a JSON object holding one "name" string via Moshi.
 * fromJson ignores other keys, keeps the last value if name repeats, and throws when name is JSON
 * null or absent; toJson writes exactly that one key.
 */
package com.jalvenex.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class LanguagePreferenceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LanguagePreference>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Capacity 40 matches the length of the returned text.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LanguagePreference").append(')')
  }

  override fun fromJson(reader: JsonReader): LanguagePreference {
    reader.beginObject()
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key is caught only after endObject.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LanguagePreference(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * Rejects a null value with NullPointerException; wrap the adapter with nullSafe() to allow
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: LanguagePreference?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
