/*
 * Converts Advertisement to and from a JSON object with seven string members, using one shared
 * String adapter for every field. fromJson accepts the names in any order and holds each value in
 * a nullable local. It builds the object only after the whole JSON object is consumed, so a JSON
 * null or an absent key both end in an exception. toJson writes all seven names in a fixed order.
 * The options table and the when-branch indices must stay aligned.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "SpellCheckingInspection",
    "DEPRECATION",
    "UNCHECKED_CAST",
    "RedundantExplicitType",
    "LocalVariableName",
    "RedundantVisibilityModifier"
)
public class AdvertisementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Advertisement>() {
    /**
     * The positions here are what selectName returns: 0 is uniqueSlug and 6 is adTargetUrl.
     * Inserting a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueSlug", "adTitle",
            "adDetails", "adImageUrl", "adAudioUrl", "adTargetType", "adTargetUrl")

    /**
     * One String adapter is reused for all seven fields, so a JSON string is the only accepted
     * form for each of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "uniqueSlug")

    override fun fromJson(reader: JsonReader): Advertisement {
        var uniqueSlug: String? = null
        var adTitle: String? = null
        var adDetails: String? = null
        var adImageUrl: String? = null
        var adAudioUrl: String? = null
        var adTargetType: String? = null
        var adTargetUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options. For example,
            // {"extra":1,"adTitle":"x"} skips extra and stores adTitle through branch 1. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null value throws here. This is a separate
                    // error from the missing-key error raised after the loop.
                    uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
                            "uniqueSlug", reader)
                }
                1 -> {
                    adTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adTitle",
                            "adTitle", reader)
                }
                2 -> {
                    adDetails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adDetails",
                            "adDetails", reader)
                }
                3 -> {
                    adImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adImageUrl",
                            "adImageUrl", reader)
                }
                4 -> {
                    adAudioUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adAudioUrl",
                            "adAudioUrl", reader)
                }
                5 -> {
                    adTargetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adTargetType",
                            "adTargetType", reader)
                }
                6 -> {
                    adTargetUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adTargetUrl",
                            "adTargetUrl", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipName and then skipValue drops both the key and its whole value,
                    // including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null at this point never appeared in the JSON. The first such field, in
        // constructor order, raises the missing-property error.
        return Advertisement(
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
            adTitle = adTitle ?: throw Util.missingProperty("adTitle", "adTitle", reader),
            adDetails = adDetails ?: throw Util.missingProperty("adDetails", "adDetails", reader),
            adImageUrl = adImageUrl ?: throw Util.missingProperty("adImageUrl", "adImageUrl", reader),
            adAudioUrl = adAudioUrl ?: throw Util.missingProperty("adAudioUrl", "adAudioUrl", reader),
            adTargetType = adTargetType ?: throw Util.missingProperty("adTargetType", "adTargetType", reader),
            adTargetUrl = adTargetUrl ?: throw Util.missingProperty("adTargetUrl", "adTargetUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Advertisement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value_.uniqueSlug)
        writer.name("adTitle")
        stringAdapter.toJson(writer, value_.adTitle)
        writer.name("adDetails")
        stringAdapter.toJson(writer, value_.adDetails)
        writer.name("adImageUrl")
        stringAdapter.toJson(writer, value_.adImageUrl)
        writer.name("adAudioUrl")
        stringAdapter.toJson(writer, value_.adAudioUrl)
        writer.name("adTargetType")
        stringAdapter.toJson(writer, value_.adTargetType)
        writer.name("adTargetUrl")
        stringAdapter.toJson(writer, value_.adTargetUrl)
        writer.endObject()
    }

    /**
     * The capacity of 35 is the exact length of "GeneratedJsonAdapter(Advertisement)": 21 + 13 + 1
     * characters.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Advertisement").append(')')
    }
}
