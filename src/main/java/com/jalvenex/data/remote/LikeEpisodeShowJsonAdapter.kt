/*
 * Decodes and encodes LikeEpisodeShow as a JSON object of five string keys, through Moshi's
 * streaming reader and writer. One String adapter is reused for every field. fromJson gathers
 * values by key into nullable locals and discards keys it does not know. After endObject it builds
 * the object, throwing for any field never seen. toJson writes all five keys in a fixed order and
 * rejects a null value.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [LikeEpisodeShow].
 */
internal class LikeEpisodeShowJsonAdapter(moshi: Moshi) : JsonAdapter<LikeEpisodeShow>() {
    /**
     * selectName maps a key to its position here, and the when branches in fromJson use those
     * positions, so the two lists must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "shortUrl",
        "uniqueSlug",
        "category",
        "language"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): LikeEpisodeShow {
        var title: String? = null
        var shortUrl: String? = null
        var uniqueSlug: String? = null
        var category: String? = null
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given twice keeps the later value, since each branch simply reassigns the
                // local.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                1 -> shortUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "shortUrl", "shortUrl", reader
                )
                2 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uniqueSlug", "uniqueSlug", reader
                )
                3 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "category", "category", reader
                )
                4 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "language", "language", reader
                )
                else -> {
                    // An unmatched key gives -1. Skipping both its name and its value leaves the
                    // reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated left to right, so if title and language are both absent, the
        // error names title.
        return LikeEpisodeShow(
            title ?: throw Util.missingProperty("title", "title", reader),
            shortUrl ?: throw Util.missingProperty("shortUrl", "shortUrl", reader),
            uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
            category ?: throw Util.missingProperty("category", "category", reader),
            language ?: throw Util.missingProperty("language", "language", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LikeEpisodeShow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in declaration order, whatever order they arrived in when read.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("shortUrl")
        stringAdapter.toJson(writer, value_.shortUrl)
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value_.uniqueSlug)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LikeEpisodeShow)"
    }
}
