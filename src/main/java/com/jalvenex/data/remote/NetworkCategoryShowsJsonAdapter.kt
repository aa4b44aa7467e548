/*
 * Converts between a JSON object and NetworkCategoryShows, which has one Int, five required
 * strings and an optional nested dolbyAssets object. fromJson reads the keys in any order into
 * nullable locals and skips unknown keys. After the closing brace it fails if any required key
 * never appeared. The nested object is parsed by the adapter Moshi supplies for
 * NetworkCategoryShowsDolbyAssets, and toJson writes all seven keys in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCategoryShowsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkCategoryShows>() {
    /**
     * selectName indexes into this list, so id is 0 and dolbyAssets is 6, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uniqueSlug", "title", "language",
        "featuredImageUrl", "fullLang", "dolbyAssets")

    /**
     * Used only for id, in both directions.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uniqueSlug")

    /**
     * Declared nullable because dolbyAssets is optional. It is looked up from Moshi, so nested
     * parsing follows whatever adapter is registered for that class.
     */
    private val dolbyAssetsAdapter: JsonAdapter<NetworkCategoryShowsDolbyAssets?> = moshi.adapter(
        NetworkCategoryShowsDolbyAssets::class.java, emptySet(), "dolbyAssets")

    /**
     * 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("NetworkCategoryShows")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkCategoryShows {
        reader.beginObject()

        var id: Int? = null
        var uniqueSlug: String? = null
        var title: String? = null
        var language: String? = null
        var featuredImageUrl: String? = null
        var fullLang: String? = null
        var dolbyAssets: NetworkCategoryShowsDolbyAssets? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit null throws at once
                // instead of waiting for the missing-property check.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
                        "uniqueSlug", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                    "language", reader)
                4 -> featuredImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featuredImageUrl",
                        "featuredImageUrl", reader)
                5 -> fullLang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullLang",
                    "fullLang", reader)
                // There is no null check here: a JSON null, or no dolbyAssets key at all, leaves
                // the field null and the object still builds.
                6 -> dolbyAssets = dolbyAssetsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are evaluated in the written order, so if both id and title are absent the
        // error reports id first.
        return NetworkCategoryShows(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            featuredImageUrl = featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl",
                "featuredImageUrl", reader),
            fullLang = fullLang ?: throw Util.missingProperty("fullLang", "fullLang", reader),
            dolbyAssets = dolbyAssets
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCategoryShows?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value_.uniqueSlug)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("featuredImageUrl")
        stringAdapter.toJson(writer, value_.featuredImageUrl)
        writer.name("fullLang")
        stringAdapter.toJson(writer, value_.fullLang)
        // The dolbyAssets key is written even when the value is null, and what appears for it is
        // up to dolbyAssetsAdapter.
        writer.name("dolbyAssets")
        dolbyAssetsAdapter.toJson(writer, value_.dolbyAssets)
        writer.endObject()
    }
}
