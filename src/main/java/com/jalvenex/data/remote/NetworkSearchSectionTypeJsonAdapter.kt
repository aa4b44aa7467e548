/*
 * Reads and writes NetworkSearchSectionType as a JSON object with the keys id, name and
 * uniqueSlug, all three required. fromJson gathers values into nullable locals and ignores unknown
 * keys, checking for absent keys only after the object ends. toJson writes the three keys in that
 * fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkSearchSectionTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSearchSectionType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uniqueSlug")

    /**
     * Adapter for the int type; a JSON null for id, or an absent id, ends in an exception rather
     * than a default value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by name and uniqueSlug; a null from it for either key becomes an unexpected-null
     * error naming that key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "name")

    override fun fromJson(reader: JsonReader): NetworkSearchSectionType {
        var id: Int? = null
        var name: String? = null
        var uniqueSlug: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is id, 1 is name and 2 is uniqueSlug, matching the options list; a repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
							reader)
                2 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"uniqueSlug", "uniqueSlug", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // Example: {"id":3,"name":"News"} reaches this point with uniqueSlug still null, so it
        // fails as a missing property.
        return NetworkSearchSectionType(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkSearchSectionType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value.uniqueSlug)
        writer.endObject()
    }

    /**
     * 46 = 21-character prefix + 24-character class name + closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
			append("GeneratedJsonAdapter(").append("NetworkSearchSectionType").append(')') }
}
