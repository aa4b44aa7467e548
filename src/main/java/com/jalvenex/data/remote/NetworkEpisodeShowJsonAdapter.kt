/*
 * Converts between a JSON object and NetworkEpisodeShow using Moshi's streaming reader and writer.
 * fromJson reads the names in one pass, matches each against a prepared table and decodes values
 * through two delegate adapters fetched at construction. The four string fields are checked for
 * presence only after the object closes. toJson writes the same five names in table order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Codegen-style [JsonAdapter] for [NetworkEpisodeShow]: reads the five fields and requires non-null
 * for everything but `category`.
 */
@Suppress("GeneratedCode")
class NetworkEpisodeShowJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : JsonAdapter<NetworkEpisodeShow>() {
    /**
     * Index order here must match the when branches in fromJson: for example, selectName returns 3
     * for "language", which is the branch that fills language.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "shortUrl", "uniqueSlug", "language", "category")
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(), "title")
    private val categoryAdapter: JsonAdapter<NetworkEpisodeCategory?> = moshi.adapter(NetworkEpisodeCategory::class.java, emptySet(), "category")

    @Throws(JsonDataException::class)
    override fun fromJson(reader: JsonReader): NetworkEpisodeShow {
        reader.beginObject()
        var title: kotlin.String? = null
        var shortUrl: kotlin.String? = null
        var uniqueSlug: kotlin.String? = null
        var language: kotlin.String? = null
        var category: NetworkEpisodeCategory? = null
        while (reader.hasNext()) {
            // For a name outside the table, selectName returns -1 without consuming it, hence
            // skipName and then skipValue. A repeated key overwrites the earlier local.
            when (reader.selectName(this.options)) {
                0 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> shortUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortUrl", "shortUrl", reader)
                2 -> uniqueSlug = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug", "uniqueSlug", reader)
                3 -> language = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                // Unlike the other four fields, category gets no null check, so both an explicit
                // null and an absent key leave it null.
                4 -> category = this.categoryAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty throws here; an
        // explicit JSON null has already thrown unexpectedNull inside the loop.
        return NetworkEpisodeShow(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            shortUrl = shortUrl ?: throw Util.missingProperty("shortUrl", "shortUrl", reader),
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            category = category,
        )
    }

    @Throws(JsonDataException::class)
    override fun toJson(writer: JsonWriter, value: NetworkEpisodeShow?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("shortUrl")
        this.stringAdapter.toJson(writer, value.shortUrl)
        writer.name("uniqueSlug")
        this.stringAdapter.toJson(writer, value.uniqueSlug)
        writer.name("language")
        this.stringAdapter.toJson(writer, value.language)
        writer.name("category")
        this.categoryAdapter.toJson(writer, value.category)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the result: a 21-character prefix, the 18-character class name and
     * the closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NetworkEpisodeShow").append(')')
    }
}
