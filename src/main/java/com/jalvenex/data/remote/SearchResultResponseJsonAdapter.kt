/*
 * Converts SearchResultResponse to and from JSON, reading and writing each field through a
 * per-type delegate adapter obtained from Moshi. fromJson collects fields in any order into
 * nullable locals. It rejects explicit nulls for non-null fields and throws when a required field
 * is absent. It then builds the object directly, or, when results was absent, through the Kotlin
 * defaults constructor, which it looks up by reflection and caches. toJson writes the six
 * properties back in a fixed order. The options table, the when branches and the mask bit must
 * stay aligned with the constructor's parameter order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchResultResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchResultResponse>() {
    /**
     * selectName returns a name's index in this list, so branch 0 is search and branch 5 is
     * results; reordering the list means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("search", "page", "total",
            "totalPages", "percentageMatch", "results")

    private val searchAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "search")

    /**
     * Uses the boxed Integer type so a JSON null reads back as null instead of failing, which is
     * why page, unlike total, has no null check.
     */
    private val pageAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "page")

    /**
     * Shared by total and totalPages, and both reject null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "percentageMatch")

    private val resultsAdapter: JsonAdapter<List<NetworkSearchResult>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NetworkSearchResult::class.java),
            emptySet(), "results")

    /**
     * Caches the reflective constructor; volatile so a lookup by one thread is visible to others,
     * and a racing second lookup just stores an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResultResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SearchResultResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResultResponse {
        var search: String? = null
        var page: Int? = null
        var total: Int? = null
        var totalPages: Int? = null
        var percentageMatch: Float? = null
        var results: List<NetworkSearchResult>? = null
        // One bit per constructor parameter, where a set bit means use the default; only bit 5,
        // for results, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> search = searchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search",
                        "search", reader)
                1 -> page = pageAdapter.fromJson(reader)
                2 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                3 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalPages", "totalPages", reader)
                4 -> percentageMatch = floatAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("percentageMatch", "percentageMatch", reader)
                5 -> {
                    results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
                            "results", reader)
                    // Clears bit 5 (0x20), turning -1 into 0xffffffdf to mark results as supplied.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON containing results gives mask0 0xffffffdf and takes the direct path; JSON
        // without results leaves mask0 at -1, so the defaults constructor substitutes emptyList().
        return if (mask0 == 0xffffffdf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchResultResponse(
                search = search ?: throw Util.missingProperty("search", "search", reader),
                page = page,
                total = total ?: throw Util.missingProperty("total", "total", reader),
                totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages",
                        reader),
                percentageMatch = percentageMatch ?: throw Util.missingProperty("percentageMatch",
                        "percentageMatch", reader),
                results = results as List<NetworkSearchResult>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchResultResponse> =
                    this.constructorRef ?:
                    SearchResultResponse::class.java.getDeclaredConstructor(String::class.java,
                    java.lang.Integer::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The defaults constructor takes the mask after the regular arguments and a null
            // marker last; missing required fields still throw before the call.
            localConstructor.newInstance(
                search ?: throw Util.missingProperty("search", "search", reader),
                page,
                total ?: throw Util.missingProperty("total", "total", reader),
                totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
                percentageMatch ?: throw Util.missingProperty("percentageMatch", "percentageMatch",
                        reader),
                results,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: SearchResultResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all six keys in declaration order; page is passed through even when null, so the
        // writer decides how a null page is written.
        writer.beginObject()
        writer.name("search")
        searchAdapter.toJson(writer, `value`.search)
        writer.name("page")
        pageAdapter.toJson(writer, `value`.page)
        writer.name("total")
        intAdapter.toJson(writer, `value`.total)
        writer.name("totalPages")
        intAdapter.toJson(writer, `value`.totalPages)
        writer.name("percentageMatch")
        floatAdapter.toJson(writer, `value`.percentageMatch)
        writer.name("results")
        resultsAdapter.toJson(writer, `value`.results)
        writer.endObject()
    }
}
