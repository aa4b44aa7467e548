/*
 * Converts between a JSON object and NetworkSearchResult with Moshi, using a fixed key list for
 * both reading and writing. fromJson keeps each field in a nullable local and skips unknown keys.
 * A JSON null in a required field fails as soon as it is read, while absent required keys are
 * reported only after the object closes. Three value adapters are built once per instance from the
 * given Moshi and shared by the keys of matching type.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkSearchResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSearchResult>() {
    /**
     * selectName returns a key's index in this list, or -1 if it is not listed, so reordering
     * these names changes which when branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featuredImageUrl",
			"isLive", "language", "showName", "showSlug", "title",
			"type", "uniqueSlug")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "featuredImageUrl")

    /**
     * Uses the boxed Boolean type, so a JSON null or a missing isLive yields null rather than an
     * error.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLive")

    /**
     * Reads the same String type as stringAdapter, but its null results are kept for showName and
     * showSlug instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "showName")

    override fun fromJson(reader: JsonReader): NetworkSearchResult {
        var featuredImageUrl: String? = null
        var isLive: Boolean? = null
        var language: String? = null
        var showName: String? = null
        var showSlug: String? = null
        var title: String? = null
        var type: String? = null
        var uniqueSlug: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both name and value must be skipped for an unknown key; for example, an
                    // extra "views": 3 pair is dropped and the loop moves on.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> featuredImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"featuredImageUrl", "featuredImageUrl", reader)
                1 -> isLive = booleanAdapter.fromJson(reader)
                2 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
							"language", reader)
                3 -> showName = nullableStringAdapter.fromJson(reader)
                4 -> showSlug = nullableStringAdapter.fromJson(reader)
                5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
							"title", reader)
                6 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
							reader)
                7 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
							"uniqueSlug", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails here with a missing-property error; for
        // example, {"title":"A"} fails first on featuredImageUrl, since the arguments are
        // evaluated in source order.
        return NetworkSearchResult(
            featuredImageUrl = featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl",
					"featuredImageUrl", reader),
            isLive = isLive,
            language = language ?: throw Util.missingProperty("language", "language", reader),
            showName = showName,
            showSlug = showSlug,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkSearchResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featuredImageUrl")
        stringAdapter.toJson(writer, value.featuredImageUrl)
        writer.name("isLive")
        booleanAdapter.toJson(writer, value.isLive)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("showName")
        // A null showName is still handed to the adapter, and the writer's serializeNulls setting
        // decides whether the key appears in the output.
        nullableStringAdapter.toJson(writer, value.showName)
        writer.name("showSlug")
        nullableStringAdapter.toJson(writer, value.showSlug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value.uniqueSlug)
        writer.endObject()
    }

    /**
     * Capacity 41 is the label's exact length: 21 characters of prefix, 19 for the class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
			append("GeneratedJsonAdapter(").append("NetworkSearchResult").append(')') }
}
