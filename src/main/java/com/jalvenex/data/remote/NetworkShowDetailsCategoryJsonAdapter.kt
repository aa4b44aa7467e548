/*
 * Moshi adapter that reads and writes NetworkShowDetailsCategory as a two-key JSON object. Both
 * keys are optional, so nothing is ever reported missing and a null value simply stays null.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkShowDetailsCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkShowDetailsCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "uniqueSlug")

    /**
     * Typed String?, so both name and uniqueSlug accept JSON null without error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "name")

    override fun fromJson(reader: JsonReader): NetworkShowDetailsCategory {
        var name: String? = null
        var uniqueSlug: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is name and 1 is uniqueSlug, following the options list; -1 marks a key
            // outside the list, whose name and value are both skipped. A repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader)
                1 -> uniqueSlug = stringAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.endObject()
        return NetworkShowDetailsCategory(
            name = name,
            uniqueSlug = uniqueSlug
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkShowDetailsCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value.uniqueSlug)
        writer.endObject()
    }

    /**
     * 48 = 21-character prefix + 26-character class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
			append("GeneratedJsonAdapter(").append("NetworkShowDetailsCategory")
			.append(')') }
}
