/*
 * Maps a JSON object with the string keys name, iconUrl and favIconUrl to and from
 * [NetworkDashboardDolbyItem], with the same shape and rules as the dolby assets adapter. A single
 * pass over the object stores each recognized key and skips unknown ones. The item is built only
 * after endObject, so a missing or null property raises a data exception.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [NetworkDashboardDolbyItem].
 */
class NetworkDashboardDolbyItemJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDashboardDolbyItem>() {
    /**
     * selectName returns 0, 1 or 2 for these keys, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "iconUrl", "favIconUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): NetworkDashboardDolbyItem {
        var name: String? = null
        var iconUrl: String? = null
        var favIconUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
                // An explicit JSON null for a known key fails at once, naming the key and its
                // path, before the rest of the object is read.
                when (reader.selectName(options)) {
                    0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    1 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                    2 -> favIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favIconUrl", "favIconUrl", reader)
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()

        return NetworkDashboardDolbyItem(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            favIconUrl = favIconUrl ?: throw Util.missingProperty("favIconUrl", "favIconUrl", reader),
        )
    }

    /**
     * All three keys are written in a fixed order, and a null item throws unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NetworkDashboardDolbyItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("favIconUrl")
        stringAdapter.toJson(writer, value.favIconUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkDashboardDolbyItem"})"
}
