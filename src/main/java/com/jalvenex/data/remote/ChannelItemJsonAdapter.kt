/*
 * Reads and writes ChannelItem as JSON for Moshi, mapping channel_name, user_count and icon onto
 * the three nullable properties. fromJson records in mask0 which keys appeared. It calls the
 * primary constructor when all three did, and otherwise the cached synthetic defaults constructor,
 * which fills in the absent ones.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channel_name", "user_count",
        "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "channelName")

    /**
     * Requested for the boxed Integer class, so values are Int? and a JSON null comes back as
     * null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "userCount")

    @Volatile
    private var constructorRef: Constructor<ChannelItem>? = null

    override fun fromJson(reader: JsonReader): ChannelItem {
        var channelName: String? = null
        var userCount: Int? = null
        var icon: Int? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here: a JSON null is stored as null and still clears
                    // the presence bit, so the key counts as present.
                    channelName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    userCount = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    icon = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present: use the primary constructor directly
        if (mask0 == 0xFFFFFFF8.toInt()) {
            // 0xFFFFFFF8 means bits 0 to 2 were all cleared, so every key appeared at least once.
            return ChannelItem(
                channelName = channelName,
                userCount = userCount,
                icon = icon
            )
        } else {
            val localConstructor: Constructor<ChannelItem> = this.constructorRef ?:
            ChannelItem::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // If only icon is missing, mask0 is -1 with bits 0 and 1 cleared, 0xFFFFFFFC; bit 2
            // stays set, so icon takes its default of null.
            return localConstructor.newInstance(
                channelName,
                userCount,
                icon,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChannelItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; whether such a pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("channel_name")
        stringAdapter.toJson(writer, value_.channelName)
        writer.name("user_count")
        intAdapter.toJson(writer, value_.userCount)
        writer.name("icon")
        intAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the result: 21 for the prefix, 11 for ChannelItem and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ChannelItem").append(')')
    }
}
