/*
 * Converts between JSON objects and ViewAllAlbumResponse with Moshi. fromJson reads count, next,
 * previous and results into local slots. When results was present, it builds the response through
 * the normal constructor. When results was absent, it uses Kotlin's default-arguments constructor,
 * found by reflection and cached, so that results falls back to an empty list. toJson writes all
 * four fields in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewAllAlbumResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewAllAlbumResponse>() {
    /**
     * The position of each name is the index selectName returns and the when branch that handles
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "next", "previous",
        "results")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "count")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "next")

    private val resultsAdapter: JsonAdapter<List<NetworkViewAllAlbumResult>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NetworkViewAllAlbumResult::class.java),
        emptySet(), "results")

    @Volatile
    private var constructorRef: Constructor<ViewAllAlbumResponse>? = null

    override fun fromJson(reader: JsonReader): ViewAllAlbumResponse {
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1
        var count: Int? = null
        var next: String? = null
        var previous: String? = null
        var results: List<NetworkViewAllAlbumResult>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // count, next and previous accept JSON null, which leaves them null just as an
                // absent name does.
                0 -> count = nullableIntAdapter.fromJson(reader)
                1 -> next = nullableStringAdapter.fromJson(reader)
                2 -> previous = nullableStringAdapter.fromJson(reader)
                3 -> {
                    results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
                        "results", reader)
                    // 0xfffffff7 is -1 with bit 3 cleared, and results is constructor parameter
                    // index 3, so reading it turns the mask from -1 into 0xfffffff7.
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when results was read; if results was absent, the mask is still -1
        // and this branch is skipped.
        if (mask == 0xfffffff7.toInt()) {
            return ViewAllAlbumResponse(
                count = count,
                next = next,
                previous = previous,
                results = results as List<NetworkViewAllAlbumResult>
            )
        }
        // Missing "results": go through the synthetic constructor so the declared default applies
        val localConstructor: Constructor<ViewAllAlbumResponse> = this.constructorRef
            ?: ViewAllAlbumResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The int argument tells the constructor which parameters to default, here with bit 3 set
        // so that results becomes emptyList(); the final null fills the marker parameter.
        return localConstructor.newInstance(count, next, previous, results, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ViewAllAlbumResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value.previous)
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    /**
     * Capacity 42 covers the 21-character prefix, the 20-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ViewAllAlbumResponse").append(')') }
}
