/*
 * Converts SubscribeResponse to and from JSON, with an int adapter for count and a boolean adapter
 * for hasSubscribed. fromJson collects both while scanning keys in any order, skips the rest, and
 * throws when either is null or missing. toJson writes count, then hasSubscribed.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeResponse>() {
    /**
     * selectName maps count to 0 and hasSubscribed to 1, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "hasSubscribed")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasSubscribed")

    override fun toString(): String = "GeneratedJsonAdapter(SubscribeResponse)"

    override fun fromJson(reader: JsonReader): SubscribeResponse {
        var count: Int? = null
        var hasSubscribed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"hasSubscribed": true, "count": 12} is read in that order and yields
                // count 12 with hasSubscribed true; {"count": 12} fails with missingProperty for
                // hasSubscribed.
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                1 -> hasSubscribed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasSubscribed", "hasSubscribed", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscribeResponse(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            hasSubscribed = hasSubscribed ?: throw Util.missingProperty("hasSubscribed", "hasSubscribed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscribeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("hasSubscribed")
        booleanAdapter.toJson(writer, value_.hasSubscribed)
        writer.endObject()
    }
}
