/*
 * Reads and writes LiveShowRjs as a JSON object with five keys. fromJson keeps each known field in
 * a local, skips unknown keys with their values, and builds the object only after the closing
 * brace. It throws when a field is null or absent. toJson writes the fields in a fixed order and
 * rejects a null value.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for LiveShowRjs, the hosts of a live show. Every field is required.
 */
class LiveShowRjsJsonAdapter(moshi: Moshi) : JsonAdapter<LiveShowRjs>() {
    /**
     * selectName returns a key's index in this list, 0 for id up to 4 for profileImageUrl, or -1
     * for an unlisted key, so this order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uniqueSlug", "bio",
        "profileImageUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(LiveShowRjs)"

    override fun fromJson(reader: JsonReader): LiveShowRjs {
        var id: Int? = null
        var name: String? = null
        var uniqueSlug: String? = null
        var bio: String? = null
        var profileImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here, while a key that never appears
                // leaves its local null and fails after endObject with missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> uniqueSlug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uniqueSlug", "uniqueSlug", reader)
                3 -> bio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bio", "bio", reader)
                4 -> profileImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profileImageUrl", "profileImageUrl", reader)
                -1 -> {
                    // An unknown key, for example "hosts", is skipped together with its value so
                    // the reader stands at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveShowRjs(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
            bio = bio ?: throw Util.missingProperty("bio", "bio", reader),
            profileImageUrl = profileImageUrl
                ?: throw Util.missingProperty("profileImageUrl", "profileImageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveShowRjs?) {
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
        writer.name("bio")
        stringAdapter.toJson(writer, value_.bio)
        writer.name("profileImageUrl")
        stringAdapter.toJson(writer, value_.profileImageUrl)
        writer.endObject()
    }
}
