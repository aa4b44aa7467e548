/*
 * Converts Episode objects to and from a flat JSON object with nine required fields. fromJson
 * matches each key against a fixed name list and uses the key's position to choose the target
 * field. It reads each value with one of three shared adapters (string, int, boolean) taken from
 * the Moshi instance and keeps the results in local nullable slots. The Episode is built only once
 * the whole object has been consumed, and it fails if any slot is still empty. toJson writes the
 * same nine keys through the same adapters.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EpisodeJsonAdapter(moshi: Moshi) : JsonAdapter<Episode>() {

    /**
     * Each name's index here is the case number in fromJson's when, so reordering or inserting a
     * name shifts every branch; for example "likesCount" is index 6 and "hasLiked" is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "episodeNo",
        "uniqueSlug",
        "featuredImageUrl",
        "episodeDuration",
        "likesCount",
        "hasLiked",
        "showShortUrl"
    )

    /**
     * This single adapter reads and writes all six string fields, not only title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * javaPrimitiveType is non-null for Int, so the primitive int adapter is requested; episodeNo
     * and likesCount both use it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType ?: Int::class.java, emptySet(), "episodeNo")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType ?: Boolean::class.java, emptySet(), "hasLiked")

    /**
     * Expects the reader to be at the start of an object, and key order in the JSON does not
     * matter. A key that appears twice keeps its last value. An explicit JSON null for any known
     * key throws at once, so null is never treated as absent.
     */
    override fun fromJson(reader: JsonReader): Episode {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var episodeNo: Int? = null
        var uniqueSlug: String? = null
        var featuredImageUrl: String? = null
        var episodeDuration: String? = null
        var likesCount: Int? = null
        var hasLiked: Boolean? = null
        var showShortUrl: String? = null

        // Each pass consumes one name and its value; for example {"title":"A","x":1} sets title on
        // the first pass and skips x on the second.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader
                )
                2 -> episodeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "episodeNo",
                    "episodeNo",
                    reader
                )
                3 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uniqueSlug",
                    "uniqueSlug",
                    reader
                )
                4 -> featuredImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "featuredImageUrl",
                    "featuredImageUrl",
                    reader
                )
                5 -> episodeDuration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "episodeDuration",
                    "episodeDuration",
                    reader
                )
                6 -> likesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "likesCount",
                    "likesCount",
                    reader
                )
                7 -> hasLiked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasLiked",
                    "hasLiked",
                    reader
                )
                8 -> showShortUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "showShortUrl",
                    "showShortUrl",
                    reader
                )
                -1 -> {
                    // Unrecognised keys are dropped together with their values, so extra fields in
                    // the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-field checks below run only after the closing brace. For example, JSON
        // lacking "hasLiked" reads every other field and then throws naming hasLiked.
        reader.endObject()

        // The Elvis checks are evaluated in argument order, so when several fields are absent the
        // error names the first missing one in this list.
        return Episode(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            episodeNo = episodeNo ?: throw Util.missingProperty("episodeNo", "episodeNo", reader),
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
            featuredImageUrl = featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl", "featuredImageUrl", reader),
            episodeDuration = episodeDuration ?: throw Util.missingProperty("episodeDuration", "episodeDuration", reader),
            likesCount = likesCount ?: throw Util.missingProperty("likesCount", "likesCount", reader),
            hasLiked = hasLiked ?: throw Util.missingProperty("hasLiked", "hasLiked", reader),
            showShortUrl = showShortUrl ?: throw Util.missingProperty("showShortUrl", "showShortUrl", reader)
        )
    }

    /**
     * Null is rejected rather than written as JSON null; a caller that needs null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Episode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every field unconditionally, in the same order as the options list, so the output
        // always contains all nine keys that fromJson requires.
        writer.beginObject()
        writer.name("title"); stringAdapter.toJson(writer, value_.title)
        writer.name("description"); stringAdapter.toJson(writer, value_.description)
        writer.name("episodeNo"); intAdapter.toJson(writer, value_.episodeNo)
        writer.name("uniqueSlug"); stringAdapter.toJson(writer, value_.uniqueSlug)
        writer.name("featuredImageUrl"); stringAdapter.toJson(writer, value_.featuredImageUrl)
        writer.name("episodeDuration"); stringAdapter.toJson(writer, value_.episodeDuration)
        writer.name("likesCount"); intAdapter.toJson(writer, value_.likesCount)
        writer.name("hasLiked"); booleanAdapter.toJson(writer, value_.hasLiked)
        writer.name("showShortUrl"); stringAdapter.toJson(writer, value_.showShortUrl)
        writer.endObject()
    }

    /**
     * Returns a fixed label that identifies this adapter in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Episode)"
}
