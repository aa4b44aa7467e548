/*
 * Reads and writes LiveChannelsResponse as JSON with the optional keys "data" and "success".
 * fromJson records in a bit mask which keys appeared. When both did, it calls the constructor
 * directly; otherwise it passes the mask to the constructor that fills in Kotlin defaults. That
 * constructor is found once by reflection and then kept in constructorRef.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveChannelsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveChannelsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "success")

    private val nullableDataNullableAnyAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(), "data")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    /**
     * Volatile so a constructor looked up on one thread is seen by later calls on others; two
     * threads racing here merely repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LiveChannelsResponse>? = null

    public override fun fromJson(reader: JsonReader): LiveChannelsResponse {
        var `data`: Data? = null
        var success: Boolean? = null
        // Starts with every bit set, and a set bit tells the defaults constructor to use that
        // parameter's default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    `data` = nullableDataNullableAnyAdapter.fromJson(reader)
                    // Clears bit 0 (and -2), marking "data" as supplied even when its JSON value
                    // is null.
                    mask0 = mask0 and 0-0x2
                }
                1 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0-0x3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys read, -1 and -2 and -3 gives -4. With only "data" present, mask0 stays
        // -2, so bit 1 sends "success" to its default.
        if (mask0 == 0-0x4) {
            return LiveChannelsResponse(
                `data` = `data`,
                success = success,
            )
        } else {
            @Suppress("UNCHECKED_CAST") var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = LiveChannelsResponse::class.java.getDeclaredConstructor(Data::class.java,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter that sets this constructor apart from
            // any other with the same leading arguments.
            return localConstructor.newInstance(
                `data`,
                success,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: LiveChannelsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDataNullableAnyAdapter.toJson(writer, value.`data`)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LiveChannelsResponse").append(')')
    }
}
