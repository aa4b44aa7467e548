/*
 * Converts ChannelListResponse to and from JSON with Moshi. Keys may arrive in any order because
 * each is matched against a prebuilt options table, and each value is handed to a child adapter
 * fetched once at construction. Unknown keys are skipped, and results is the only field whose
 * absence or null fails parsing.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChannelListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelListResponse>() {
    /**
     * selectName returns an index into this list, so its order must match the when branches in
     * fromJson: count 0, next 1, previous 2, results 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "next", "previous",
        "results")

    /**
     * The boxed Integer type lets a JSON null become Kotlin null instead of failing as a primitive
     * int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "next")

    private val listOfNetworkChannelListResultAdapter: JsonAdapter<List<NetworkChannelListResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkChannelListResult::class.java),
        emptySet(), "results")

    override fun fromJson(reader: JsonReader): ChannelListResponse {
        var count: Int? = null
        var next: String? = null
        var previous: String? = null
        var results: List<NetworkChannelListResult>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = nullableIntAdapter.fromJson(reader)
                1 -> next = nullableStringAdapter.fromJson(reader)
                2 -> previous = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null and a missing key are reported separately: null throws
                // here, while absence is caught after the loop.
                3 -> results = listOfNetworkChannelListResultAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChannelListResponse(count, next, previous,
            results
                ?: throw Util.missingProperty("results", "results", reader))
    }

    /**
     * Keys are written in a fixed order, and a null response object is rejected rather than
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ChannelListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject();
        writer.name("count");
        nullableIntAdapter.toJson(writer, value.count);
        writer.name("next");
        nullableStringAdapter.toJson(writer, value.next);
        writer.name("previous");
        nullableStringAdapter.toJson(writer, value.previous);
        writer.name("results");
        listOfNetworkChannelListResultAdapter.toJson(writer, value.results);
        writer.endObject();
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ChannelListResponse"})"

    }
}
