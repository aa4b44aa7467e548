/*
 * Converts a JSON object to a NetworkCategoryListResult and back, and all four string properties
 * are required. fromJson walks the object's keys once, matching each against options by position,
 * and stores each value in a local variable. After the closing brace it checks that all four were
 * seen. toJson writes the same four keys in a fixed order, using one shared String adapter.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCategoryListResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkCategoryListResult>() {
    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson: uniqueSlug is 0 and iconImageUrl is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueSlug", "name", "bannerImageUrl",
        "iconImageUrl")

    /**
     * This one String adapter serves all four fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uniqueSlug")

    /**
     * The capacity of 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("NetworkCategoryListResult")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkCategoryListResult {
        reader.beginObject()

        var uniqueSlug: String? = null
        var name: String? = null
        var bannerImageUrl: String? = null
        var iconImageUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while a repeated key simply overwrites the
                // earlier value.
                0 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
                    "uniqueSlug", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> bannerImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerImageUrl",
                        "bannerImageUrl", reader)
                3 -> iconImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconImageUrl",
                        "iconImageUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key that is absent fails only once the whole
        // object has been consumed.
        return NetworkCategoryListResult(
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            bannerImageUrl = bannerImageUrl ?: throw Util.missingProperty("bannerImageUrl", "bannerImageUrl",
                reader),
            iconImageUrl = iconImageUrl ?: throw Util.missingProperty("iconImageUrl", "iconImageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCategoryListResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value_.uniqueSlug)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("bannerImageUrl")
        stringAdapter.toJson(writer, value_.bannerImageUrl)
        writer.name("iconImageUrl")
        stringAdapter.toJson(writer, value_.iconImageUrl)
        writer.endObject()
    }
}
