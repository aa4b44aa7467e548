/*
 * Converts between JSON and NetworkSearchItem with Moshi's streaming reader and writer. Two
 * delegate adapters are fetched once at construction: a non-null string adapter for uniqueSlug and
 * a nullable one shared by the four optional fields. fromJson fills locals in a single pass over
 * the object and checks only uniqueSlug for presence after the object closes. toJson writes all
 * five names in table order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Codegen-equivalent [JsonAdapter] for [NetworkSearchItem].
 *
 * Only `uniqueSlug` is required; the other fields may be absent or null.
 */
@Suppress("GeneratedCode")
class NetworkSearchItemJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : JsonAdapter<NetworkSearchItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueSlug", "name", "featuredImageUrl", "bannerImageUrl", "iconImageUrl")
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(), "uniqueSlug")
    /**
     * It has the same String type as stringAdapter, but the declared nullable type lets fromJson
     * store a JSON null as it is instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "name")

    @Throws(JsonDataException::class)
    override fun fromJson(reader: JsonReader): NetworkSearchItem {
        reader.beginObject()
        var uniqueSlug: kotlin.String? = null
        var name: kotlin.String? = null
        var featuredImageUrl: kotlin.String? = null
        var bannerImageUrl: kotlin.String? = null
        var iconImageUrl: kotlin.String? = null
        while (reader.hasNext()) {
            // For a key outside the table, such as an unexpected "id", selectName returns -1 and
            // leaves the name unconsumed, so both skipName and skipValue are needed to move past
            // it.
            when (reader.selectName(this.options)) {
                // For example, {"uniqueSlug":null} throws here via unexpectedNull, while
                // {"name":null} stores null in name and reading continues.
                0 -> uniqueSlug = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug", "uniqueSlug", reader)
                1 -> name = this.nullableStringAdapter.fromJson(reader)
                2 -> featuredImageUrl = this.nullableStringAdapter.fromJson(reader)
                3 -> bannerImageUrl = this.nullableStringAdapter.fromJson(reader)
                4 -> iconImageUrl = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // uniqueSlug is the only presence check here, so an object with only optional keys throws
        // missingProperty after endObject.
        return NetworkSearchItem(
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
            name = name,
            featuredImageUrl = featuredImageUrl,
            bannerImageUrl = bannerImageUrl,
            iconImageUrl = iconImageUrl,
        )
    }

    @Throws(JsonDataException::class)
    override fun toJson(writer: JsonWriter, value: NetworkSearchItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uniqueSlug")
        this.stringAdapter.toJson(writer, value.uniqueSlug)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("featuredImageUrl")
        this.nullableStringAdapter.toJson(writer, value.featuredImageUrl)
        writer.name("bannerImageUrl")
        this.nullableStringAdapter.toJson(writer, value.bannerImageUrl)
        writer.name("iconImageUrl")
        this.nullableStringAdapter.toJson(writer, value.iconImageUrl)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the result: a 21-character prefix, the 17-character class name and
     * the closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetworkSearchItem").append(')')
    }
}
