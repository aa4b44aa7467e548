/*
 * Converts UserComment objects to and from JSON objects with five keys, all of them required.
 * fromJson reads keys in any order through the options table, skips unknown ones and builds the
 * comment only after the object closes, so an absent key is reported at the end. toJson writes the
 * same five keys in a fixed order. One string adapter is shared by userName, msg and text.
 */
package com.jalvenex.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCommentJsonAdapter(moshi: Moshi) : JsonAdapter<UserComment>() {
    /**
     * Each key's index in this list is the branch number used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "userName", "msg",
            "text", "dateTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "dateTime")

    override fun fromJson(reader: JsonReader): UserComment {
        // These nullable locals tell an absent key apart from a value that was read. A repeated
        // key overwrites the earlier value.
        var userId: Int? = null
        var userName: String? = null
        var msg: String? = null
        var text: String? = null
        var dateTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result from the adapter throws unexpectedNull, which is distinct from
                    // the missingProperty error raised for an absent key.
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "userId", reader)
                }
                1 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
                            "userName", reader)
                }
                2 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg",
                            "msg", reader)
                }
                3 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                }
                4 -> {
                    dateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTime",
                            "dateTime", reader)
                }
            }
        }
        reader.endObject()
        // Each ?: throws missingProperty for the first required key that never appeared, checked
        // in parameter order.
        return UserComment(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
                msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserComment?) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("dateTime")
        longAdapter.toJson(writer, value.dateTime)
        writer.endObject()
    }

    /**
     * 33 is the exact length of GeneratedJsonAdapter(UserComment): 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UserComment").append(')') }
}
