/*
 * Reads and writes SearchSection as a JSON object with seven named fields, using delegate adapters
 * that it gets from the Moshi instance at construction. fromJson reads each field into a nullable
 * local and uses a bit mask to record whether searchItemList appeared. It then builds the object
 * with the plain constructor or with a reflectively found constructor that takes the mask. That
 * constructor is looked up once and cached in a volatile field shared by all calls.
 */
package com.jalvenex.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.TypeCastException

class SearchSectionJsonAdapter(moshi: Moshi) : JsonAdapter<SearchSection>() {

    /**
     * The index of each name here is what selectName returns, and it must match the branch numbers
     * in fromJson, so adding or reordering a name means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("slug", "sectionId", "sectionName", "sequence", "title",
                "subTitle", "searchItemList")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "slug")

    /**
     * One int delegate serves both sectionId and sequence, just as the string delegate serves all
     * four string fields.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "sectionId")

    private val searchItemListAdapter: JsonAdapter<List<SearchItem>> =
            moshi.adapter<List<SearchItem>>(Types.newParameterizedType(List::class.java,
                    SearchItem::class.java), emptySet(), "searchItemList")

    /**
     * Caches the defaults-taking constructor after the first reflective lookup; concurrent first
     * calls may each look it up, and whichever stores last leaves an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<SearchSection>? = null

    override fun fromJson(reader: JsonReader): SearchSection {
        var slug: String? = null
        var sectionId: Int? = null
        var sectionName: String? = null
        var sequence: Int? = null
        var title: String? = null
        var subTitle: String? = null
        var searchItemList: List<SearchItem>? = null
        // All bits start set, and bit 6 (0x40) stands for the searchItemList parameter; it is
        // cleared only when that name is read, so the final value tells whether that parameter's
        // default must be applied.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1, so unknown names and their values are skipped rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // A field that is present with a JSON null value throws here at once, while an
                // absent field is only caught after the loop by missingProperty.
                0 -> slug = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("slug", "slug", reader)
                1 -> sectionId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sectionId", "sectionId", reader)
                2 -> sectionName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sectionName", "sectionName", reader)
                3 -> sequence = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sequence", "sequence", reader)
                4 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> subTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subTitle", "subTitle", reader)
                6 -> {
                    searchItemList = searchItemListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("searchItemList", "searchItemList",
                                    reader)
                    // Clears bit 6: -1 and 0xffffffbf gives 0xffffffbf, the exact value tested
                    // after the loop.
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: input that has searchItemList leaves mask at 0xffffffbf and takes this branch;
        // input without it leaves mask at -1 and goes to the reflective branch, where the set bit
        // makes the constructor apply its own default for the list.
        if (mask == 0xffffffbf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SearchSection(
                    slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                    sectionId = sectionId ?: throw Util.missingProperty("sectionId", "sectionId",
                            reader),
                    sectionName = sectionName ?: throw Util.missingProperty("sectionName",
                            "sectionName", reader),
                    sequence = sequence ?: throw Util.missingProperty("sequence", "sequence",
                            reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subTitle",
                            reader),
                    searchItemList = searchItemList
                            ?: throw TypeCastException("null cannot be cast to non-null type kotlin.collections.List<com.jalvenex.data.db.entity.SearchItem>")
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchSection> = this.constructorRef ?:
                    SearchSection::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // searchItemList is passed as it is, possibly null, because its mask bit marks it for
            // defaulting; the other six values still throw if absent, and the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                    slug ?: throw Util.missingProperty("slug", "slug", reader),
                    sectionId ?: throw Util.missingProperty("sectionId", "sectionId", reader),
                    sectionName ?: throw Util.missingProperty("sectionName", "sectionName", reader),
                    sequence ?: throw Util.missingProperty("sequence", "sequence", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    subTitle ?: throw Util.missingProperty("subTitle", "subTitle", reader),
                    searchItemList,
                    mask,
                    null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, so callers that need nulls must wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: SearchSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, searchItemList included, so output read back by fromJson takes
        // the direct-constructor branch.
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("sectionId")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("sectionName")
        stringAdapter.toJson(writer, value.sectionName)
        writer.name("sequence")
        intAdapter.toJson(writer, value.sequence)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("searchItemList")
        searchItemListAdapter.toJson(writer, value.searchItemList)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(").append("SearchSection").append(')').toString()
}
