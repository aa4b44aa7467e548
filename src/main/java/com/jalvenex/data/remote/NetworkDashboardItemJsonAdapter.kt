/*
 * Converts NetworkDashboardItem to and from JSON using Moshi's streaming reader and writer.
 * fromJson collects each known key into a local variable and skips unknown keys, then builds the
 * item, failing if id or uniqueSlug never arrived. toJson writes all fourteen keys in a fixed
 * order. The nested adapters are obtained once from the Moshi instance at construction and reused
 * on every call.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkDashboardItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkDashboardItem>() {
    /**
     * The position of each name here is what selectName returns, so this order must match the when
     * branches in fromJson; for example "uniqueSlug" sits at index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type", "name", "uniqueSlug",
        "showSlug", "showName", "sequence", "language", "fullLanguage", "isLive",
        "featuredImageUrl", "category", "dolbyAssets")

    /**
     * Used only for the two required keys, id and uniqueSlug; the caller turns a null result from
     * it into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can be read as null instead of
     * needing a primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLive")

    private val nullableDolbyItemAdapter: JsonAdapter<NetworkDashboardDolbyItem?> =
        moshi.adapter(NetworkDashboardDolbyItem::class.java, emptySet(), "dolbyAssets")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NetworkDashboardItem").append(')')
    }

    /**
     * If a key repeats in the input, the later value overwrites the earlier one, and the order of
     * keys within the object does not matter.
     */
    override fun fromJson(reader: JsonReader): NetworkDashboardItem {
        var id: String? = null
        var title: String? = null
        var type: String? = null
        var name: String? = null
        var uniqueSlug: String? = null
        var showSlug: String? = null
        var showName: String? = null
        var sequence: String? = null
        var language: String? = null
        var fullLanguage: String? = null
        var isLive: Boolean? = null
        var featuredImageUrl: String? = null
        var category: String? = null
        var dolbyAssets: NetworkDashboardDolbyItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for id fails here with unexpectedNull, which is reported
                // separately from the key being absent altogether, caught after the loop as
                // missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
                        "uniqueSlug", reader)
                5 -> showSlug = nullableStringAdapter.fromJson(reader)
                6 -> showName = nullableStringAdapter.fromJson(reader)
                7 -> sequence = nullableStringAdapter.fromJson(reader)
                8 -> language = nullableStringAdapter.fromJson(reader)
                9 -> fullLanguage = nullableStringAdapter.fromJson(reader)
                10 -> isLive = nullableBooleanAdapter.fromJson(reader)
                11 -> featuredImageUrl = nullableStringAdapter.fromJson(reader)
                12 -> category = nullableStringAdapter.fromJson(reader)
                13 -> dolbyAssets = nullableDolbyItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to keep the reader positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the two required fields are checked; all others are passed as read, so a missing
        // optional key becomes null.
        return NetworkDashboardItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title,
            type = type,
            name = name,
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
            showSlug = showSlug,
            showName = showName,
            sequence = sequence,
            language = language,
            fullLanguage = fullLanguage,
            isLive = isLive,
            featuredImageUrl = featuredImageUrl,
            category = category,
            dolbyAssets = dolbyAssets
        )
    }

    override fun toJson(writer: JsonWriter, item: NetworkDashboardItem?) {
        // Null handling is left to a nullSafe wrapper; this method itself accepts only a real
        // item.
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional fields are still handed to their nullable adapters instead of being
        // skipped here, so every key is named either way.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, item.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, item.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, item.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, item.name)
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, item.uniqueSlug)
        writer.name("showSlug")
        nullableStringAdapter.toJson(writer, item.showSlug)
        writer.name("showName")
        nullableStringAdapter.toJson(writer, item.showName)
        writer.name("sequence")
        nullableStringAdapter.toJson(writer, item.sequence)
        writer.name("language")
        nullableStringAdapter.toJson(writer, item.language)
        writer.name("fullLanguage")
        nullableStringAdapter.toJson(writer, item.fullLanguage)
        writer.name("isLive")
        nullableBooleanAdapter.toJson(writer, item.isLive)
        writer.name("featuredImageUrl")
        nullableStringAdapter.toJson(writer, item.featuredImageUrl)
        writer.name("category")
        nullableStringAdapter.toJson(writer, item.category)
        writer.name("dolbyAssets")
        nullableDolbyItemAdapter.toJson(writer, item.dolbyAssets)
        writer.endObject()
    }
}
