/*
 * Converts SubscribeShowsChannel to and from JSON, with three required strings and three optional
 * fields. fromJson reads keys in any order and skips unknown ones. It throws for uniqueSlug, title
 * or featuredImageUrl when null or absent, and leaves fullLanguage, category and dolbyAssets null
 * when they are null or absent. toJson writes every key in declaration order and hands nulls of
 * the optional fields to their nullable adapters.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribeShowsChannelJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeShowsChannel>() {
    /**
     * Indexes 0 to 5 follow this order; 3 to 5 are the optional fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueSlug", "title",
        "featuredImageUrl", "fullLanguage", "category", "dolbyAssets")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uniqueSlug")

    /**
     * Declared nullable so a JSON null is stored rather than rejected; the null checks below, not
     * the adapter, decide which fields may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fullLanguage")

    private val dolbyAssetsAdapter: JsonAdapter<SubscribeShowsDolbyAssets?> =
        moshi.adapter(SubscribeShowsDolbyAssets::class.java, emptySet(), "dolbyAssets")

    override fun toString(): String = "GeneratedJsonAdapter(SubscribeShowsChannel)"

    override fun fromJson(reader: JsonReader): SubscribeShowsChannel {
        var uniqueSlug: String? = null
        var title: String? = null
        var featuredImageUrl: String? = null
        var fullLanguage: String? = null
        var category: String? = null
        var dolbyAssets: SubscribeShowsDolbyAssets? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uniqueSlug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uniqueSlug", "uniqueSlug", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> featuredImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("featuredImageUrl", "featuredImageUrl", reader)
                // Example: {"uniqueSlug": "a", "title": "b", "featuredImageUrl": "c"} is read with
                // fullLanguage, category and dolbyAssets left null.
                3 -> fullLanguage = nullableStringAdapter.fromJson(reader)
                4 -> category = nullableStringAdapter.fromJson(reader)
                // dolbyAssets is read by Moshi's adapter for SubscribeShowsDolbyAssets; a null or
                // absent object leaves it null.
                5 -> dolbyAssets = dolbyAssetsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three required fields can throw missingProperty here; the optional ones pass
        // through as read.
        return SubscribeShowsChannel(
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            featuredImageUrl = featuredImageUrl
                ?: throw Util.missingProperty("featuredImageUrl", "featuredImageUrl", reader),
            fullLanguage = fullLanguage,
            category = category,
            dolbyAssets = dolbyAssets
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscribeShowsChannel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value_.uniqueSlug)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("featuredImageUrl")
        stringAdapter.toJson(writer, value_.featuredImageUrl)
        writer.name("fullLanguage")
        nullableStringAdapter.toJson(writer, value_.fullLanguage)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("dolbyAssets")
        dolbyAssetsAdapter.toJson(writer, value_.dolbyAssets)
        writer.endObject()
    }
}
