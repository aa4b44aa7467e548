/*
 * Converts between JSON objects and BannerResponse values using Moshi's streaming reader and
 * writer. fromJson reads the object's keys in a single pass and matches each name by its index in
 * the options table. It holds each value in a local nullable and checks the required fields only
 * after endObject. toJson writes all eight keys in a fixed order, including action and showTitle
 * when they are null. The three delegate adapters are looked up once in the constructor and reused
 * on every call.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class BannerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerResponse>() {
    /**
     * selectName returns a name's position in this list, and the when branches 0 to 7 depend on
     * that order. For example, "contentSlug" is at index 4 and lands in branch 4, so reordering
     * these names would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uniqueSlug",
        "action",
        "actionContent",
        "backgroundImageUrl",
        "contentSlug",
        "sequence",
        "language",
        "showTitle",
    )

    /**
     * One non-null String adapter serves all six required string fields. The "uniqueSlug" argument
     * only labels this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uniqueSlug")

    /**
     * Typed as nullable because action is optional: a JSON null or an absent key both leave it
     * null.
     */
    private val actionAdapter: JsonAdapter<NetworkBannerAction?> =
        moshi.adapter(NetworkBannerAction::class.java, emptySet(), "action")

    /**
     * Kept separate from stringAdapter with a nullable type, so a JSON null for showTitle is
     * stored as null instead of being rejected.
     */
    private val showTitleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "showTitle")

    override fun fromJson(reader: JsonReader): BannerResponse {
        reader.beginObject()

        var uniqueSlug: String? = null
        var action: NetworkBannerAction? = null
        var actionContent: String? = null
        var backgroundImageUrl: String? = null
        var contentSlug: String? = null
        var sequence: String? = null
        var language: String? = null
        var showTitle: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so the next hasNext
                    // call sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for a required field fails at once with unexpectedNull; an
                    // absent key is only detected after the loop. If a key repeats, the later
                    // value overwrites the earlier one.
                    uniqueSlug = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uniqueSlug", "uniqueSlug", reader)
                }

                1 -> {
                    action = actionAdapter.fromJson(reader)
                }

                2 -> {
                    actionContent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actionContent", "actionContent", reader)
                }

                3 -> {
                    backgroundImageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("backgroundImageUrl", "backgroundImageUrl", reader)
                }

                4 -> {
                    contentSlug = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentSlug", "contentSlug", reader)
                }

                5 -> {
                    sequence = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sequence", "sequence", reader)
                }

                6 -> {
                    language = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)
                }

                7 -> {
                    showTitle = showTitleAdapter.fromJson(reader)
                }
            }
        }

        // The object must be fully consumed before the required-field checks, so any error is
        // raised with the reader positioned past the object.
        reader.endObject()

        // Keys that never appeared are still null here and throw missingProperty. For example,
        // JSON without "sequence" passes the loop and fails on the sequence argument.
        return BannerResponse(
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
            action = action,
            actionContent = actionContent ?: throw Util.missingProperty("actionContent", "actionContent", reader),
            backgroundImageUrl = backgroundImageUrl ?: throw Util.missingProperty("backgroundImageUrl", "backgroundImageUrl", reader),
            contentSlug = contentSlug ?: throw Util.missingProperty("contentSlug", "contentSlug", reader),
            sequence = sequence ?: throw Util.missingProperty("sequence", "sequence", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            showTitle = showTitle,
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerResponse?) {
        // Null values are refused, so callers that need to write null must use nullSafe, as the
        // message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // The write order below fixes the key order in the output, whatever order the input used.
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value.uniqueSlug)

        writer.name("action")
        actionAdapter.toJson(writer, value.action)

        writer.name("actionContent")
        stringAdapter.toJson(writer, value.actionContent)

        writer.name("backgroundImageUrl")
        stringAdapter.toJson(writer, value.backgroundImageUrl)

        writer.name("contentSlug")
        stringAdapter.toJson(writer, value.contentSlug)

        writer.name("sequence")
        stringAdapter.toJson(writer, value.sequence)

        writer.name("language")
        stringAdapter.toJson(writer, value.language)

        writer.name("showTitle")
        showTitleAdapter.toJson(writer, value.showTitle)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerResponse)"
}
