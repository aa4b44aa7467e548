/*
 * Reads and writes a channel show as a JSON object. Strings go through one shared String adapter,
 * the categories list through a parameterized List adapter, and the nested dolby assets through
 * whatever adapter Moshi resolves for that class. fromJson collects each field into a local
 * variable in a single pass and builds NetworkChannelShow only after endObject. The five string
 * fields are therefore required and non-null, while categories and dolbyAssets may be absent or
 * null. toJson writes all seven keys in declaration order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [NetworkChannelShow].
 */
class NetworkChannelShowJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkChannelShow>() {
    /**
     * Each key's position in this list is the index selectName reports, and it matches the when
     * branches below, from 0 for featuredImageUrl to 6 for dolbyAssets.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "featuredImageUrl",
        "title",
        "language",
        "fullLang",
        "uniqueSlug",
        "categories",
        "dolbyAssets",
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "featuredImageUrl")
    /**
     * The adapter is built from a List type whose element is NwtWorkChannelCategory, so Moshi
     * supplies a collection adapter that uses the element adapter for each entry.
     */
    private val categoriesAdapter = moshi.adapter<List<NwtWorkChannelCategory?>?>(
        Types.newParameterizedType(List::class.java, NwtWorkChannelCategory::class.java),
        emptySet(),
        "categories",
    )
    /**
     * It is looked up once at construction and reused for every nested dolbyAssets object.
     */
    private val dolbyAssetsAdapter =
        moshi.adapter<NetworkChannelShowDolbyAssets?>(
            NetworkChannelShowDolbyAssets::class.java,
            emptySet(),
            "dolbyAssets",
        )

    override fun fromJson(reader: JsonReader): NetworkChannelShow {
        var featuredImageUrl: String? = null
        var title: String? = null
        var language: String? = null
        var fullLang: String? = null
        var uniqueSlug: String? = null
        var categories: List<NwtWorkChannelCategory?>? = null
        var dolbyAssets: NetworkChannelShowDolbyAssets? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their whole value,
                    // including any nested objects or arrays.
                    reader.skipName(); reader.skipValue()
                }

                0 -> featuredImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "featuredImageUrl",
                    "featuredImageUrl",
                    reader
                )

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )

                2 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "language",
                    "language",
                    reader
                )

                3 -> fullLang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fullLang",
                    "fullLang",
                    reader
                )

                4 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uniqueSlug",
                    "uniqueSlug",
                    reader
                )

                // There is no null check here, so a JSON null and an absent key both leave
                // categories null, which the constructor accepts.
                5 -> categories = categoriesAdapter.fromJson(reader)

                // Like categories, dolbyAssets stays null when its value is null or its key is
                // missing.
                6 -> dolbyAssets = dolbyAssetsAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // The required strings are checked only at this point, in argument order, so for the input
        // {"title":"x"} featuredImageUrl is the first missing property reported.
        return NetworkChannelShow(
            featuredImageUrl =
                featuredImageUrl
                    ?: throw Util.missingProperty("featuredImageUrl", "featuredImageUrl", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            fullLang = fullLang ?: throw Util.missingProperty("fullLang", "fullLang", reader),
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
            categories = categories,
            dolbyAssets = dolbyAssets,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkChannelShow?) {
        // A null root value is rejected, but nullable fields inside it are passed straight to
        // their adapters.
        val v = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("featuredImageUrl"); stringAdapter.toJson(writer, v.featuredImageUrl)
        writer.name("title"); stringAdapter.toJson(writer, v.title)
        writer.name("language"); stringAdapter.toJson(writer, v.language)
        writer.name("fullLang"); stringAdapter.toJson(writer, v.fullLang)
        writer.name("uniqueSlug"); stringAdapter.toJson(writer, v.uniqueSlug)
        writer.name("categories"); categoriesAdapter.toJson(writer, v.categories)
        writer.name("dolbyAssets"); dolbyAssetsAdapter.toJson(writer, v.dolbyAssets)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkChannelShow"})"
}
