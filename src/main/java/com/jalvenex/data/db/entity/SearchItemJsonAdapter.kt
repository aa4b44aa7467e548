/*
 * Converts SearchItem to and from a JSON object, reading keys in any order and skipping unknown
 * ones. slug, name and iconImageUrl are required: an explicit JSON null fails with unexpectedNull,
 * and an absent key fails with missingProperty. The two image URLs go through a nullable adapter
 * and accept either null or absence. toJson writes the five keys in constructor order.
 */
package com.jalvenex.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchItemJsonAdapter(moshi: Moshi) : JsonAdapter<SearchItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "name",
        "featuredImageUrl", "bannerImageUrl", "iconImageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "slug")

    /**
     * Passes JSON null through as Kotlin null, unlike stringAdapter, whose null results the
     * callers turn into errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "featuredImageUrl")

    /**
     * Capacity 32 is the exact length: 21 for the prefix, 10 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SearchItem").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchItem {
        var slug: String? = null
        var name: String? = null
        var featuredImageUrl: String? = null
        var bannerImageUrl: String? = null
        var iconImageUrl: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug",
                        "slug", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // With no check here, an explicit null and a missing key both leave the value
                // null.
                2 -> featuredImageUrl = nullableStringAdapter.fromJson(reader)
                3 -> bannerImageUrl = nullableStringAdapter.fromJson(reader)
                4 -> iconImageUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("iconImageUrl", "iconImageUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run only after the whole object is consumed, so a null slot
        // here means the key never appeared.
        return SearchItem(
                slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                featuredImageUrl = featuredImageUrl,
                bannerImageUrl = bannerImageUrl,
                iconImageUrl = iconImageUrl ?: throw Util.missingProperty("iconImageUrl", "iconImageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("featuredImageUrl")
        nullableStringAdapter.toJson(writer, value.featuredImageUrl)

        writer.name("bannerImageUrl")
        nullableStringAdapter.toJson(writer, value.bannerImageUrl)

        writer.name("iconImageUrl")
        stringAdapter.toJson(writer, value.iconImageUrl)

        writer.endObject()
    }
}
