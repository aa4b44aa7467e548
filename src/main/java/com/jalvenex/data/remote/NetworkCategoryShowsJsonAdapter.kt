package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ok.JsonErrors

class NetworkCategoryShowsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkCategoryShows>() {
    /**
     * The index order fixes the branch numbers 0 to 6 in fromJson, with dolbyAssets at index 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uniqueSlug", "title", "language",
        "featuredImageUrl", "fullLang", "dolbyAssets")

    /**
     * id gets its own Int adapter, while all five string fields share stringAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uniqueSlug")

    /**
     * The nullable type lets the nested object be absent without failing the parse.
     */
    private val dolbyAssetsAdapter: JsonAdapter<NetworkCategoryShowsDolbyAssets?> = moshi.adapter(
        NetworkCategoryShowsDolbyAssets::class.java, emptySet(), "dolbyAssets")

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("NetworkCategoryShows")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkCategoryShows {
        reader.f()

        // Holding id as nullable lets a missing key be told apart from a real 0.
        var id: Int? = null
        var uniqueSlug: String? = null
        var title: String? = null
        var language: String? = null
        var featuredImageUrl: String? = null
        var fullLang: String? = null
        var dolbyAssets: NetworkCategoryShowsDolbyAssets? = null

        while (reader.k()) {
            when (reader.a0(options)) {
                // A JSON null for any required field throws unexpectedNull right away. A duplicate
                // key overwrites the earlier value.
                0 -> id = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                1 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("uniqueSlug",
                        "uniqueSlug", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("title", "title", reader)
                3 -> language = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("language",
                    "language", reader)
                4 -> featuredImageUrl = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("featuredImageUrl",
                        "featuredImageUrl", reader)
                5 -> fullLang = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("fullLang",
                    "fullLang", reader)
                // There is no null check here, so whatever dolbyAssetsAdapter returns, including
                // null, is kept.
                6 -> dolbyAssets = dolbyAssetsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.x0()
                    reader.C0()
                }
            }
        }
        reader.h()
        // Only dolbyAssets may be absent and it stays null. Every other missing key throws
        // missingProperty.
        return NetworkCategoryShows(
            id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
            uniqueSlug = uniqueSlug ?: throw JsonErrors.missingProperty("uniqueSlug", "uniqueSlug", reader),
            title = title ?: throw JsonErrors.missingProperty("title", "title", reader),
            language = language ?: throw JsonErrors.missingProperty("language", "language", reader),
            featuredImageUrl = featuredImageUrl ?: throw JsonErrors.missingProperty("featuredImageUrl",
                "featuredImageUrl", reader),
            fullLang = fullLang ?: throw JsonErrors.missingProperty("fullLang", "fullLang", reader),
            dolbyAssets = dolbyAssets
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCategoryShows?) {
        // Null is refused rather than written. Callers that need it must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.p("id")
        intAdapter.toJson(writer, value_.id)
        writer.p("uniqueSlug")
        stringAdapter.toJson(writer, value_.uniqueSlug)
        writer.p("title")
        stringAdapter.toJson(writer, value_.title)
        writer.p("language")
        stringAdapter.toJson(writer, value_.language)
        writer.p("featuredImageUrl")
        stringAdapter.toJson(writer, value_.featuredImageUrl)
        writer.p("fullLang")
        stringAdapter.toJson(writer, value_.fullLang)
        // The key is always written, even when dolbyAssets is null, so the null case is left to
        // dolbyAssetsAdapter.
        writer.p("dolbyAssets")
        dolbyAssetsAdapter.toJson(writer, value_.dolbyAssets)
        writer.j()
    }
}
