/*
 * `LanguageJsonAdapter` is a Moshi adapter that converts `Language` to and from a JSON object with
 * the keys key, value, displayName, sequence and isActive. `fromJson` matches each name to an
 * index through `options`, reads the value with a typed adapter, and records in a bit mask whether
 * sequence appeared. When sequence was read, it calls the primary constructor. Otherwise it calls
 * Kotlin's default-argument constructor through reflection, so that sequence falls back to its
 * default of 0. That constructor is looked up once and cached. `toJson` always writes all five
 * keys.
 */
package com.jalvenex.data.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LanguageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Language>() {
    /**
     * The position of each name here is the index that `selectName` returns, so this order must
     * match the branches 0 to 4 in `fromJson`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "displayName",
            "sequence", "isActive")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    /**
     * The boxed Integer type is used so that a JSON null for sequence is accepted rather than
     * rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "sequence")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isActive")

    /**
     * The cached reflective constructor is volatile so other threads see it once set. If two
     * threads race, the worst case is a second lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Language>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Language").append(')')
    }

    override fun fromJson(reader: JsonReader): Language {
        var key: String? = null
        var value: String? = null
        var displayName: String? = null
        var sequence: Int? = null
        var isActive: Boolean? = null
        // All bits start set, and a set bit means "use the default". Bit 3 belongs to sequence,
        // the fourth parameter. Reading sequence clears that bit: -1 and 0xfffffff7 gives
        // 0xfffffff7.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                }
                1 -> {
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                }
                2 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                            "displayName", reader)
                }
                3 -> {
                    // An explicit JSON null still clears the bit, so sequence becomes null rather
                    // than the default 0.
                    sequence = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
                            "isActive", reader)
                }
            }
        }
        reader.endObject()
        // When sequence was read, no default is needed and the primary constructor is used
        if (mask0 == 0xfffffff7.toInt()) {
            return Language(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                sequence = sequence,
                isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
            )
        } else {
            // This constructor takes the five declared parameters, then an int mask, then a marker
            // argument. When bit 3 is set, it substitutes 0 for sequence. Example: JSON with no
            // sequence leaves the mask at -1 and gives sequence 0.
            val localConstructorRef = this.constructorRef ?:
                    Language::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Boolean::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // A required field that is absent throws `missingProperty` before the constructor
            // runs. The final null fills the marker slot.
            return localConstructorRef.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                value ?: throw Util.missingProperty("value__", "value", reader),
                displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                sequence,
                isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
                mask0,
                null
            )
        }
    }

    /**
     * A null `Language` is rejected. Callers must wrap the adapter with `nullSafe()` to write
     * null.
     */
    override fun toJson(writer: JsonWriter, value: Language?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("sequence")
        // A null sequence is passed to the nullable Int adapter, so it is written as a JSON null
        // value and is not omitted.
        nullableIntAdapter.toJson(writer, value.sequence)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value.isActive)
        writer.endObject()
    }
}
