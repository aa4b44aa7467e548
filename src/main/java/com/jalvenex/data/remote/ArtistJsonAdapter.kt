/*
 * Converts Artist to and from a JSON object with the keys id, name and uniqueSlug. Reading stores
 * each recognised key in a nullable local, skips unknown keys, and builds the Artist after the
 * object closes. A JSON null or an absent key for any of the three throws. Writing emits the three
 * keys in a fixed order, through an Int adapter and a String adapter that name and uniqueSlug
 * share.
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
public class ArtistJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Artist>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uniqueSlug")

    /**
     * Parses id through Moshi's Int adapter, so the value must be an integral JSON number within
     * Int range.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    public override fun fromJson(reader: JsonReader): Artist {
        var id: Int? = null
        var name: String? = null
        var uniqueSlug: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike a missing key, an explicit "id": null fails here as an unexpected
                    // null.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                }
                2 -> {
                    uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
                            "uniqueSlug", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the JSON leaves its local null. The first such field, in the order
        // id, name, uniqueSlug, raises the missing-property error.
        return Artist(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Artist?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value_.uniqueSlug)
        writer.endObject()
    }

    /**
     * The capacity of 28 is the exact length of "GeneratedJsonAdapter(Artist)".
     */
    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Artist").append(')')
    }
}
