/*
 * Converts NetworkChannelLanguages to and from a JSON object through Moshi. fromJson reads the
 * object key by key, matching each key against options by position and decoding the value through
 * the string or int adapter taken from the Moshi instance. Once the object closes, it builds the
 * value, or throws if any field never appeared. toJson writes the three fields back in a fixed
 * order. The adapter keeps no per-call state, only the options table and the two adapters.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkChannelLanguagesJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkChannelLanguages>() {

    /**
     * The position of each name here must match the when branches in fromJson: 0 is name, 1 is
     * fullName, 2 is showCount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "fullName", "showCount")

    /**
     * One adapter decodes both name and fullName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "showCount")

    override fun toString(): String {
        return StringBuilder(45).apply { append("GeneratedJsonAdapter(").append("NetworkChannelLanguages").append(')') }
            .toString()
    }

    override fun fromJson(reader: JsonReader): NetworkChannelLanguages {
        var name: String? = null
        var fullName: String? = null
        var showCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not listed in options; if a key appears twice, the
            // later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, while a key that is absent is only
                    // caught after the loop.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name","name", reader)
                }
                1 -> {
                    fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName","fullName", reader)
                }
                2 -> {
                    showCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showCount","showCount", reader)
                }
                -1 -> {
                    // Both the key and its value must be consumed, so unknown fields are dropped
                    // without breaking the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"en","fullName":"English"} gets here with showCount still null, so
        // missingProperty is thrown for showCount.
        return NetworkChannelLanguages(name ?: throw Util.missingProperty("name","name", reader),
                fullName ?: throw Util.missingProperty("fullName","fullName", reader),
                showCount ?: throw Util.missingProperty("showCount","showCount", reader))
    }

    override fun toJson(writer: JsonWriter, value: NetworkChannelLanguages?) {
        // A null value is rejected; to write null, wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("fullName")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("showCount")
        intAdapter.toJson(writer, value.showCount)
        writer.endObject()
    }
}
