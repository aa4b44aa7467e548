/*
 * Converts between a two-field JSON object and NetworkLanguageResult using Moshi's streaming API,
 * with one string adapter shared by both fields. fromJson gathers name and uniqueSlug into locals,
 * skips any other key, and builds the result only once both are present. toJson writes the two
 * names back in the same order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Codegen-equivalent [JsonAdapter] for [NetworkLanguageResult].
 *
 * Whenever you touch [NetworkLanguageResult]'s properties, update these lookups in lockstep.
 */
@Suppress("GeneratedCode")
class NetworkLanguageResultJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : JsonAdapter<NetworkLanguageResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "uniqueSlug")
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(), "name")

    @Throws(JsonDataException::class)
    override fun fromJson(reader: JsonReader): NetworkLanguageResult {
        reader.beginObject()
        var name: kotlin.String? = null
        var uniqueSlug: kotlin.String? = null
        while (reader.hasNext()) {
            // Indices follow the order in options, 0 for name and 1 for uniqueSlug. A result of -1
            // means the name was not consumed, hence skipName before skipValue.
            when (reader.selectName(this.options)) {
                0 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> uniqueSlug = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug", "uniqueSlug", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null fails earlier via unexpectedNull, and a key that never appears
        // fails here via missingProperty; both are thrown as JsonDataException.
        return NetworkLanguageResult(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
        )
    }

    @Throws(JsonDataException::class)
    override fun toJson(writer: JsonWriter, value: NetworkLanguageResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("uniqueSlug")
        this.stringAdapter.toJson(writer, value.uniqueSlug)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the result: 21 for the prefix, 21 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): kotlin.String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NetworkLanguageResult").append(')')
    }
}
