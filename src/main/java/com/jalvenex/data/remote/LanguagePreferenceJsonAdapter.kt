/*
 * Reads and writes LanguagePreference as a JSON object with a single required name key, using a
 * non-null String adapter from Moshi.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for LanguagePreference.
 */
class LanguagePreferenceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LanguagePreference>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): LanguagePreference {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A name that is present but null fails at once, and the error reports the reader's JSON
        // path.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing name is still null at this point and fails with a missing-property error, so both
    // {} and {"lang":"en"} are rejected.
    return LanguagePreference(
      name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LanguagePreference?) {
    // Null input must go through nullSafe instead of reaching this check.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LanguagePreference").append(')') }
}
