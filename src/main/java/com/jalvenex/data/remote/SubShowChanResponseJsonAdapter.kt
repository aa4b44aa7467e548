/*
 * Converts SubShowChanResponse to and from JSON. One list adapter, resolved from Moshi for
 * List<SubscribeShowsChannel>, reads and writes both the shows and the channels arrays, so each
 * element goes through Moshi's adapter for SubscribeShowsChannel. Both arrays are required; an
 * empty array is accepted.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubShowChanResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubShowChanResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shows", "channels")

    /**
     * The one adapter instance serves both fields, since both hold the same element type.
     */
    private val listAdapter: JsonAdapter<List<SubscribeShowsChannel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SubscribeShowsChannel::class.java), emptySet(), "shows")

    override fun toString(): String = "GeneratedJsonAdapter(SubShowChanResponse)"

    override fun fromJson(reader: JsonReader): SubShowChanResponse {
        var shows: List<SubscribeShowsChannel>? = null
        var channels: List<SubscribeShowsChannel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array throws unexpectedNull here; an absent one throws missingProperty
                // once the object is closed, so {"shows": []} fails for channels.
                0 -> shows = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shows", "shows", reader)
                1 -> channels = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channels", "channels", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubShowChanResponse(
            shows = shows ?: throw Util.missingProperty("shows", "shows", reader),
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubShowChanResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shows")
        listAdapter.toJson(writer, value_.shows)
        writer.name("channels")
        listAdapter.toJson(writer, value_.channels)
        writer.endObject()
    }
}
