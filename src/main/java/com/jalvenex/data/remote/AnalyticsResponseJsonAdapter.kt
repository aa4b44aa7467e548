/*
 * Converts AnalyticsResponse to and from a JSON object with a single message array of strings.
 * fromJson records in a bit mask whether message appeared, so an absent key falls back to the
 * Kotlin default instead of failing. When the key is present, the constructor is called directly.
 * Otherwise the defaults-aware constructor is found by reflection once and cached in a volatile
 * field.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "SpellCheckingInspection",
    "DEPRECATION",
    "UNCHECKED_CAST",
    "RedundantExplicitType",
    "LocalVariableName",
    "RedundantVisibilityModifier"
)
public class AnalyticsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "message")

    /**
     * The field is volatile so that a constructor looked up by one thread is seen by the others. A
     * race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AnalyticsResponse>? = null

    public override fun fromJson(reader: JsonReader): AnalyticsResponse {
        var message: List<String>? = null
        // All bits start at 1, meaning every defaulted parameter is missing. Bit 0 belongs to
        // message.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // message was declared non-null so we don't expect reader to ever deserialize it to a
                    // null value.
                    message = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    // Store present field bit as zero.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when message is present, -1 and 0xfffffffe gives 0xfffffffe, so the direct path
        // runs. When message is absent, mask0 stays -1 and the reflective path runs.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AnalyticsResponse(
                message = message!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AnalyticsResponse> = this.constructorRef ?:
                    AnalyticsResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask tells the synthetic constructor which parameters to fill with their
            // defaults. Here bit 0 is set, so message becomes emptyList(). The trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                message,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AnalyticsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        listOfStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AnalyticsResponse").append(')')
    }
}
