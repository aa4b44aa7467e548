/*
 * Converts a JSON object with three string keys to and from [NetworkChannelShowDolbyAssets]
 * through Moshi's streaming reader and writer. fromJson walks the object once and stores each
 * known key in a local nullable variable. It builds the value only after the object is closed, so
 * every property must have appeared with a non-null string. toJson writes the same three keys in a
 * fixed order through one shared String adapter.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [NetworkChannelShowDolbyAssets].
 */
class NetworkChannelShowDolbyAssetsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkChannelShowDolbyAssets>() {
    /**
     * The key order here sets the indices that selectName returns: 0 for name, 1 for iconUrl and 2
     * for favIconUrl.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "iconUrl", "favIconUrl")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): NetworkChannelShowDolbyAssets {
        var name: String? = null
        var iconUrl: String? = null
        var favIconUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice in the input, it is read again and the later value replaces
            // the earlier one.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                1 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "iconUrl",
                    "iconUrl",
                    reader
                )

                2 -> favIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "favIconUrl",
                    "favIconUrl",
                    reader
                )

                -1 -> {
                    // Unknown keys give -1, and both the name and its whole value are skipped, so
                    // extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are checked only here, after endObject, so an object without iconUrl fails
        // only once the whole object has been read.
        return NetworkChannelShowDolbyAssets(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            favIconUrl =
                favIconUrl ?: throw Util.missingProperty("favIconUrl", "favIconUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkChannelShowDolbyAssets?) {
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

    override fun toString(): String =
        "GeneratedJsonAdapter(${"NetworkChannelShowDolbyAssets"})"
}
