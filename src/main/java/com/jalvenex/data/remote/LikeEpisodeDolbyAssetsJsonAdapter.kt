/*
 * Reads and writes LikeEpisodeDolbyAssets as a JSON object with name, iconUrl and favIconUrl keys,
 * using Moshi's streaming API. A single String adapter from Moshi serves all three fields.
 * fromJson fills one local per key, skips unknown keys, and checks that every field was present
 * only after endObject. toJson refuses a null value and writes the keys in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [LikeEpisodeDolbyAssets].
 */
internal class LikeEpisodeDolbyAssetsJsonAdapter(moshi: Moshi) :
    JsonAdapter<LikeEpisodeDolbyAssets>() {
    /**
     * The indexes returned by selectName follow this order, and the branches in fromJson rely on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "iconUrl",
        "favIconUrl"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): LikeEpisodeDolbyAssets {
        var name: String? = null
        var iconUrl: String? = null
        var favIconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a field throws unexpectedNull at once, while an absent
                // key is reported as missingProperty after the object closes.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                1 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "iconUrl", "iconUrl", reader
                )
                2 -> favIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "favIconUrl", "favIconUrl", reader
                )
                else -> {
                    // An unknown key returns -1. Both its name and its value must be consumed to
                    // keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so when several fields are missing, the first one in this
        // order is the one reported.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (iconUrl == null) {
            throw Util.missingProperty("iconUrl", "iconUrl", reader)
        }
        if (favIconUrl == null) {
            throw Util.missingProperty("favIconUrl", "favIconUrl", reader)
        }
        return LikeEpisodeDolbyAssets(
            name,
            iconUrl,
            favIconUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: LikeEpisodeDolbyAssets?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("favIconUrl")
        stringAdapter.toJson(writer, value_.favIconUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "LikeEpisodeDolbyAssets"
                + ")")
    }
}
