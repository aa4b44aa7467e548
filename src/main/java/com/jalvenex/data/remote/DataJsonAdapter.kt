/*
 * Moshi adapter for Data that maps the channels and total_size keys. While reading, it clears one
 * bit in a mask for each property it finds. If both bits are cleared it calls the primary
 * constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, so properties missing from the JSON take their declared defaults. That constructor
 * is looked up once and cached in a volatile field, and writing emits both keys in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Data>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "channels", "total_size")

    private val nullableListOfChannelItemAdapter: JsonAdapter<List<ChannelItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChannelItem::class.java), emptySet(),
                    "channels")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "totalSize")

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun fromJson(reader: JsonReader): Data {
        var channels: List<ChannelItem>? = null
        var totalSize: Int? = null
        // All bits start set. Bit 0 stands for channels and bit 1 for totalSize, and a cleared bit
        // means that value came from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channels = nullableListOfChannelItemAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and overrides the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    totalSize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has both low bits cleared, meaning both keys were seen. If only channels
        // appeared, mask0 is 0xfffffffe and the reflective path runs.
        if (mask0 == 0xfffffffc.toInt()) {

            return Data(
                    channels,
                    totalSize
            )
        } else {

            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<Data>? = constructorRef
            // Two threads may both find the cache empty and look the constructor up; each stores
            // the same constructor, so the later write only replaces it.
            if (localConstructor == null) {

                // The parameter list is the two properties, then the int mask, then the marker
                // type that distinguishes the synthetic constructor.
                localConstructor =
                        Data::class.java.getDeclaredConstructor(List::class.java,
                                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Bits still set in mask0 tell the constructor which parameters to replace with
            // defaults, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                    channels,
                    totalSize,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, data: Data?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("channels")
        nullableListOfChannelItemAdapter.toJson(writer, data.channels)

        writer.name("total_size")
        nullableIntAdapter.toJson(writer, data.totalSize)

        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }
}
