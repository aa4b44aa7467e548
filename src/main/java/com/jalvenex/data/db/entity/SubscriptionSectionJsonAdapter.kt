/*
 * Converts SubscriptionSection objects to and from JSON objects with the keys sectionId,
 * sectionName and subscriptionList. One string adapter reads both names, and a list adapter reads
 * the subscriptions. fromJson reads keys in any order, skips unknown ones and uses a bit mask to
 * record whether subscriptionList appeared. A complete read calls the normal constructor, while a
 * missing list goes through a cached reflective constructor that fills in the default. toJson
 * writes the three keys back in a fixed order.
 */
package com.jalvenex.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionSectionJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionSection>() {
    /**
     * selectName returns a key's index in this list, so this order must match branches 0, 1 and 2
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sectionId", "sectionName",
            "subscriptionList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sectionId")

    private val listOfSubscriptionAdapter: JsonAdapter<List<Subscription>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Subscription::class.java),
            emptySet(), "subscriptionList")

    @Volatile
    private var constructorRef: Constructor<SubscriptionSection>? = null

    override fun fromJson(reader: JsonReader): SubscriptionSection {
        var sectionId: String? = null
        var sectionName: String? = null
        var subscriptionList: List<Subscription>? = null
        // Each set bit marks a parameter left to its default. Only bit 2 (subscriptionList) is
        // ever cleared here. If a key appears twice, the later value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once, while an absent key is only reported
                    // after the loop.
                    sectionId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sectionId", "sectionId", reader)
                }
                1 -> {
                    sectionName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sectionName", "sectionName", reader)
                }
                2 -> {
                    subscriptionList = listOfSubscriptionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subscriptionList", "subscriptionList",
                                    reader)
                    // This clears bit 2: -1 and 0xfffffffb gives 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // With subscriptionList present, mask0 is 0xfffffffb and the direct call runs. Without it,
        // mask0 stays -1 and the else branch passes a null list with bit 2 still set, so the
        // constructor uses its default.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SubscriptionSection(
                    sectionId = sectionId ?: throw Util.missingProperty("sectionId", "sectionId",
                            reader),
                    sectionName = sectionName ?: throw Util.missingProperty("sectionName",
                            "sectionName", reader),
                    subscriptionList = subscriptionList as List<Subscription>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SubscriptionSection> =
                    this.constructorRef ?: SubscriptionSection::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, kotlin.collections.List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the declared parameter order, then the Int mask, then the
            // marker slot, which is always null.
            return localConstructor.newInstance(
                    sectionId ?: throw Util.missingProperty("sectionId", "sectionId", reader),
                    sectionName ?: throw Util.missingProperty("sectionName", "sectionName",
                            reader),
                    subscriptionList,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sectionId")
        stringAdapter.toJson(writer, value.sectionId)
        writer.name("sectionName")
        stringAdapter.toJson(writer, value.sectionName)
        writer.name("subscriptionList")
        listOfSubscriptionAdapter.toJson(writer, value.subscriptionList)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length of GeneratedJsonAdapter(SubscriptionSection): 21 + 19 +
     * 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SubscriptionSection").append(')') }
}
