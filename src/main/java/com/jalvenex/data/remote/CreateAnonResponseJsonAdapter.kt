/*
 * Converts CreateAnonResponse to and from a JSON object with the single key firebaseUserUuid.
 * fromJson matches each name against options, sends the value to stringAdapter, and builds the
 * response once the object closes. toJson writes the same key. Both directions share options and
 * stringAdapter, which are built once from the Moshi instance.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateAnonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAnonResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("firebaseUserUuid")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firebaseUserUuid")

    /**
     * Capacity 40 is exactly the length of GeneratedJsonAdapter(CreateAnonResponse).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CreateAnonResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateAnonResponse {
        reader.beginObject()
        // Stays null when the key is absent or its value is JSON null; if the key repeats, the
        // last value wins.
        var firebaseUserUuid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firebaseUserUuid = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateAnonResponse(
            firebaseUserUuid = firebaseUserUuid
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAnonResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firebaseUserUuid")
        stringAdapter.toJson(writer, value.firebaseUserUuid)
        writer.endObject()
    }
}
