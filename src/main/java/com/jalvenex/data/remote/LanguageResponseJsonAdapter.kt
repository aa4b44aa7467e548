/*
 * Turns a JSON object with count, next, previous and results keys into a LanguageResponse and
 * writes one back, using Moshi's streaming reader and writer. The field adapters are fetched from
 * Moshi once at construction, and both fromJson and toJson reuse them. fromJson puts each field
 * into a local, skips unknown keys, and checks the required fields only after the whole object has
 * been read. toJson writes all four keys in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [LanguageResponse].
 */
internal class LanguageResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LanguageResponse>() {
    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "next",
        "previous",
        "results"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "count"
    )

    /**
     * One instance serves both next and previous, since they share a type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "next"
    )

    /**
     * Built for a List of NetworkLanguageResult, so each element is decoded by whatever adapter
     * Moshi resolves for that class.
     */
    private val resultsAdapter: JsonAdapter<List<NetworkLanguageResult>> = moshi.adapter<List<NetworkLanguageResult>>(
        Types.newParameterizedType(
            MutableList::class.java,
            NetworkLanguageResult::class.java
        ),
        emptySet(),
        "results"
    )

    override fun fromJson(reader: JsonReader): LanguageResponse {
        var count: Int? = null
        var next: String? = null
        var previous: String? = null
        var results: List<NetworkLanguageResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"count":2,"next":null,"results":[],"x":1} gives the indexes 0, 1, 3 and
            // -1. The key x is skipped, previous stays null, and the result is LanguageResponse(2,
            // null, null, []).
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "count", "count", reader
                )
                1 -> next = stringAdapter.fromJson(reader)
                2 -> previous = stringAdapter.fromJson(reader)
                3 -> results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "results", "results", reader
                )
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (count == null) {
            throw Util.missingProperty("count", "count", reader)
        }
        if (results == null) {
            throw Util.missingProperty("results", "results", reader)
        }
        return LanguageResponse(
            count,
            next,
            previous,
            results
        )
    }

    override fun toJson(writer: JsonWriter, value_: LanguageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("next")
        stringAdapter.toJson(writer, value_.next)
        writer.name("previous")
        stringAdapter.toJson(writer, value_.previous)
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "LanguageResponse"
                + ")")
    }
}
