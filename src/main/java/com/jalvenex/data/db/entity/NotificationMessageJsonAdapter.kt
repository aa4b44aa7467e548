/*
 * Converts NotificationMessage to and from a JSON object with the keys sequence, msg, type,
 * isActive and dateStr, using one Moshi adapter per value type. fromJson reads the keys in any
 * order into local nullable slots and skips unknown keys. It then builds the object directly, or,
 * when sequence was absent, through a cached reflective constructor that applies the class
 * default. toJson writes all five keys in a fixed order. The cached constructor is the only state
 * kept between calls.
 */
package com.jalvenex.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationMessageJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationMessage>() {
    /**
     * Each key's position here is the index selectName returns, so cases 0 to 4 in fromJson must
     * keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sequence", "msg", "type",
        "isActive", "dateStr")

    /**
     * One adapter serves both the sequence and type keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "sequence")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "msg")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isActive")

    @Volatile
    private var constructorRef: Constructor<NotificationMessage>? = null

    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NotificationMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationMessage {
        var sequence: Int = 0
        var msg: String? = null
        var type: Int? = null
        var isActive: Boolean? = null
        var dateStr: String? = null
        // All bits start set; a set bit tells the defaults constructor to use that parameter's
        // default, and bit 0 belongs to sequence.
        var mask0: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sequence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequence",
                            "sequence", reader)
                    // Clears bit 0, so -1 becomes -2 (0xfffffffe) once sequence is read; a
                    // repeated key clears it again and the last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
                2 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                4 -> dateStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateStr", "dateStr", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input without sequence leaves mask0 at -1, which differs from -2, so the
        // reflective branch runs; every other field is required on both branches and throws
        // missingProperty when absent.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationMessage(
                    sequence = sequence,
                    msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
                    dateStr = dateStr ?: throw Util.missingProperty("dateStr", "dateStr", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NotificationMessage> = this.constructorRef ?:
                    NotificationMessage::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                    Int::class.java, Boolean::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask and null fill the mask and marker slots of that constructor, so
            // the class default replaces the 0 held in sequence.
            return localConstructor.newInstance(
                    sequence, msg ?: throw Util.missingProperty("msg", "msg", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
                    dateStr ?: throw Util.missingProperty("dateStr", "dateStr",
                    reader), mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NotificationMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sequence")
        intAdapter.toJson(writer, value.sequence)

        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)

        writer.name("type")
        intAdapter.toJson(writer, value.type)

        writer.name("isActive")
        booleanAdapter.toJson(writer, value.isActive)

        writer.name("dateStr")
        stringAdapter.toJson(writer, value.dateStr)

        writer.endObject()
    }
}
