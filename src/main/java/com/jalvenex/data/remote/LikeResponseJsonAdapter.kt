/*
 * Converts between a LikeResponse and a JSON object with the keys "likes" and "hasLiked". fromJson
 * matches each key against the options table and reads its value with the int or boolean adapter.
 * It builds the result only after the whole object is consumed. toJson writes both keys back in a
 * fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LikeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LikeResponse>() {
    /**
     * The index order here is what selectName returns, so in fromJson 0 means "likes" and 1 means
     * "hasLiked".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("likes", "hasLiked")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "likes")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasLiked")

    public override fun fromJson(reader: JsonReader): LikeResponse {
        var likes: Int? = null
        var hasLiked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key fails at once, whereas an absent key fails
                // only after endObject, when the constructor arguments are checked.
                0 ->
                    likes =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes", "likes", reader)
                1 ->
                    hasLiked =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasLiked", "hasLiked", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any other key, for example "id": 5, is dropped with its value, so extra
                    // fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LikeResponse(
            likes = likes ?: throw Util.missingProperty("likes", "likes", reader),
            hasLiked = hasLiked ?: throw Util.missingProperty("hasLiked", "hasLiked", reader),
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value: LikeResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("likes")
        intAdapter.toJson(writer, value.likes)
        writer.name("hasLiked")
        booleanAdapter.toJson(writer, value.hasLiked)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LikeResponse").append(')')
    }
}
