/*
 * Converts RelatedShowsResponse to and from JSON with Moshi's streaming reader and writer. The
 * options table fixes the index each known key maps to, and fromJson uses that index to pick the
 * shared int, string or dolbyAssets sub-adapter. Decoded values collect in nullable locals and are
 * checked only after the whole object is read, so the constructor gets non-null values for every
 * required field. toJson writes the keys in a fixed order using the same sub-adapters.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelatedShowsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<com.jalvenex.data.remote.RelatedShowsResponse>() {


    /**
     * The indexes here must stay in step with the when branches in fromJson. selectName returns 0
     * for "id" up to 8 for "dolbyAssets", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(

        "id",

        "title",

        "uniqueSlug",

        "sequence",

        "language",

        "fullLanguage",

        "featuredImageUrl",

        "category",

        "dolbyAssets",

    )


    /**
     * One adapter serves both Int fields and one serves all six String fields. The last argument
     * names a single property, yet each adapter is reused for every field of its type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")


    private val dolbyAssetsAdapter: JsonAdapter<NetworkShowDetailsEpisodeDolbyAssets?> =
        moshi.adapter(NetworkShowDetailsEpisodeDolbyAssets::class.java, emptySet(), "dolbyAssets")


    override fun fromJson(reader: JsonReader): com.jalvenex.data.remote.RelatedShowsResponse {
        var showId: Int? = null
        var showTitle: String? = null
        var uniqueSlug: String? = null
        var sequence: Int? = null
        var language: String? = null
        var fullLanguage: String? = null
        var featuredImageUrl: String? = null
        var category: String? = null
        var dolbyAssets: NetworkShowDetailsEpisodeDolbyAssets? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier local, so the last value wins. A
            // required key that is present but null, such as "title": null, fails at once through
            // unexpectedNull.
            when (reader.selectName(options)) {

                0 -> showId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> showTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                2 -> uniqueSlug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uniqueSlug", "uniqueSlug", reader)

                3 -> sequence = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sequence", "sequence", reader)

                4 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)

                5 -> fullLanguage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fullLanguage", "fullLanguage", reader)

                6 -> featuredImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("featuredImageUrl", "featuredImageUrl", reader)

                7 -> category = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)

                // There is no null check here, so an explicit null and an absent key both leave
                // dolbyAssets null.
                8 -> dolbyAssets = dolbyAssetsAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are consumed together with their values so the loop can move on
                    // to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys missing from the object are reported here through missingProperty, which
        // is a different error from the explicit-null error above. For example, an object without
        // "category" gets this far and then throws.
        return com.jalvenex.data.remote.RelatedShowsResponse(

            id =
                showId ?: throw Util.missingProperty("id", "id", reader),

            title =
                showTitle ?: throw Util.missingProperty("title", "title", reader),

            uniqueSlug =
                uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),

            sequence =
                sequence ?: throw Util.missingProperty("sequence", "sequence", reader),

            language =
                language ?: throw Util.missingProperty("language", "language", reader),

            fullLanguage =
                fullLanguage ?: throw Util.missingProperty(
                    "fullLanguage",
                    "fullLanguage",
                    reader,
                ),

            featuredImageUrl =
                featuredImageUrl ?: throw Util.missingProperty(
                    "featuredImageUrl",
                    "featuredImageUrl",
                    reader,
                ),

            category =
                category ?: throw Util.missingProperty("category", "category", reader),

            dolbyAssets =

                    dolbyAssets,

        )
    }

    override fun toJson(writer: JsonWriter, value: com.jalvenex.data.remote.RelatedShowsResponse?) {
        // This adapter accepts only non-null values. Wrapping it with nullSafe makes it write a
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value.uniqueSlug)
        writer.name("sequence")
        intAdapter.toJson(writer, value.sequence)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("fullLanguage")
        stringAdapter.toJson(writer, value.fullLanguage)
        writer.name("featuredImageUrl")
        stringAdapter.toJson(writer, value.featuredImageUrl)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        // The key is always emitted, and what a null dolbyAssets becomes is left to
        // dolbyAssetsAdapter.
        writer.name("dolbyAssets")
        dolbyAssetsAdapter.toJson(writer, value.dolbyAssets)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter("+"RelatedShowsResponse"+")"
}
