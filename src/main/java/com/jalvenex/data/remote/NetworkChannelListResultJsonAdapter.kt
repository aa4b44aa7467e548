/*
 * Maps NetworkChannelListResult to and from a JSON object with Moshi. fromJson loops over the
 * object's keys, uses options to turn each key into an index and decodes the matching string, and
 * it ignores keys it does not know. After endObject, any field still unset raises missingProperty.
 * toJson writes featuredImageUrl, title and uniqueSlug in that order. All three fields share a
 * single string adapter taken from Moshi.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkChannelListResultJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkChannelListResult>() {

    /**
     * The order of these names sets the indexes 0, 1 and 2 used by the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featuredImageUrl", "title", "uniqueSlug")

    /**
     * The same adapter serves all three fields, since each one is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "featuredImageUrl")

    override fun toString(): String {
        return StringBuilder(46).apply { append("GeneratedJsonAdapter(").append("NetworkChannelListResult").append(')') }
            .toString()
    }

    override fun fromJson(reader: JsonReader): NetworkChannelListResult {
        var featuredImageUrl: String? = null
        var title: String? = null
        var uniqueSlug: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, and an unlisted key gives -1.
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null value throws unexpectedNull here, not missingProperty.
                    featuredImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featuredImageUrl","featuredImageUrl", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title","title", reader)
                }
                2 -> {
                    uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug","uniqueSlug", reader)
                }
                -1 -> {
                    // Skipping the name and then the value keeps the reader in step for the next
                    // hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only title and uniqueSlug fails on featuredImageUrl, because
        // that is the first null checked.
        return NetworkChannelListResult(featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl","featuredImageUrl", reader),
                title ?: throw Util.missingProperty("title","title", reader),
                uniqueSlug ?: throw Util.missingProperty("uniqueSlug","uniqueSlug", reader))
    }

    override fun toJson(writer: JsonWriter, value: NetworkChannelListResult?) {
        // Non-null input is required here; nullSafe() is needed if null values must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featuredImageUrl")
        stringAdapter.toJson(writer, value.featuredImageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value.uniqueSlug)
        writer.endObject()
    }
}
