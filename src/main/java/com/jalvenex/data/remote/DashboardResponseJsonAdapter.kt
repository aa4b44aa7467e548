/*
 * Converts a JSON object with count, next, previous and results keys to and from DashboardResponse
 * through Moshi. Reading walks the object once, maps each key to its index in options and hands
 * the value to the adapter for that type, skipping unknown keys. count and results must be present
 * and non-null, while next and previous may be absent or null. Writing emits all four keys in a
 * fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DashboardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardResponse>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 3 in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "next", "previous",
            "results")

    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "count")

    /**
     * A single adapter serves both next and previous; its nullable type lets a JSON null come back
     * as null instead of an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "next")

    private val resultsAdapter: JsonAdapter<List<NetworkDashboardResult>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NetworkDashboardResult::class.java),
            emptySet(), "results")

    override fun fromJson(reader: JsonReader): DashboardResponse {
        var count: Int? = null
        var next: String? = null
        var previous: String? = null
        var results: List<NetworkDashboardResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This check only catches an explicit JSON null; a key that never appears is
                // caught when the response is built.
                0 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                        reader)
                1 -> next = stringAdapter.fromJson(reader)
                2 -> previous = stringAdapter.fromJson(reader)
                3 -> results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
                        "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty fires only if the key never appeared in the object, since an explicit
        // null for count or results has already thrown.
        return DashboardResponse(
                count = count ?: throw Util.missingProperty("count", "count", reader),
                next = next,
                previous = previous,
                results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DashboardResponse?) {
        if (value == null) {
            // A null value is rejected outright, so callers must use nullSafe() to write nullable
            // responses.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.name("next")
        stringAdapter.toJson(writer, value.next)
        writer.name("previous")
        stringAdapter.toJson(writer, value.previous)
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DashboardResponse").append(')')
    }
}
