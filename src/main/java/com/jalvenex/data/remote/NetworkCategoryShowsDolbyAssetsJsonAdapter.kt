/*
 * Converts between a JSON object and NetworkCategoryShowsDolbyAssets, and all three string keys
 * are required. fromJson accepts the keys in any order and ignores unknown ones. It keeps the last
 * value of a repeated key and builds the object only after the closing brace, failing if any key
 * never appeared. toJson writes the three keys in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCategoryShowsDolbyAssetsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkCategoryShowsDolbyAssets>() {
    /**
     * The positions here are the numbers matched in fromJson: name is 0, iconUrl is 1 and
     * favIconUrl is 2. Reordering this list without changing the branches would put values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "iconUrl", "favIconUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * 53 is the exact length: 21 for the prefix, 31 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("NetworkCategoryShowsDolbyAssets")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkCategoryShowsDolbyAssets {
        reader.beginObject()

        var name: String? = null
        var iconUrl: String? = null
        var favIconUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails at once, whereas an absent
                // key fails only after endObject.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                1 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
                        "iconUrl", reader)
                2 -> favIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favIconUrl",
                        "favIconUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkCategoryShowsDolbyAssets(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            favIconUrl = favIconUrl ?: throw Util.missingProperty("favIconUrl", "favIconUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCategoryShowsDolbyAssets?) {
        // Null is rejected outright, so a caller that needs null output must wrap this adapter
        // with nullSafe().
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
}
