/*
 * Reads and writes Category as a JSON object with the keys id, name and uniqueSlug, using Moshi's
 * streaming API. fromJson matches each key by its index in options and keeps the values in
 * nullable locals. An explicit null throws unexpectedNull at once, and a key never seen throws
 * missingProperty after endObject. toJson always writes all three keys in the same order and
 * refuses a null value.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Category>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uniqueSlug")

    private val idAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by name and uniqueSlug; the "name" argument only labels this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Category {
        reader.beginObject()

        var id: Int? = null
        var name: String? = null
        var uniqueSlug: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    uniqueSlug = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uniqueSlug", "uniqueSlug", reader)
                }
            }
        }

        reader.endObject()

        // Example: {"id":3,"name":"A"} leaves uniqueSlug null, so building the Category throws
        // missingProperty for uniqueSlug.
        return Category(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value.uniqueSlug)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Category)"
}
