/*
 * Reads and writes CategoryListResponse as JSON with Moshi's streaming API. count, next and
 * previous may be absent or null and then stay null. results is required: an explicit null fails
 * immediately, and a missing key fails after endObject. The list goes through an adapter for
 * List<NetworkCategoryListResult>, so each element is handled by whatever adapter Moshi resolves
 * for that element type. toJson writes all four keys in a fixed order, including those whose value
 * is null.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CategoryListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "next",
        "previous",
        "results",
    )

    /**
     * javaObjectType requests the boxed Integer adapter, which Moshi makes null-safe, so a JSON
     * null for count yields null.
     */
    private val countAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    /**
     * Shared by next and previous; the "next" argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    /**
     * newParameterizedType builds the full List<NetworkCategoryListResult> type, because the plain
     * List class carries no element type.
     */
    private val resultsAdapter: JsonAdapter<List<NetworkCategoryListResult>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NetworkCategoryListResult::class.java),
            emptySet(),
            "results",
        )

    override fun fromJson(reader: JsonReader): CategoryListResponse {
        reader.beginObject()

        var count: Int? = null
        var next: String? = null
        var previous: String? = null
        var results: List<NetworkCategoryListResult>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = countAdapter.fromJson(reader)
                }

                1 -> {
                    next = stringAdapter.fromJson(reader)
                }

                2 -> {
                    previous = stringAdapter.fromJson(reader)
                }

                3 -> {
                    // A present but null "results" is rejected here instead of being kept as an
                    // empty list.
                    results = resultsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("results", "results", reader)
                }

                -1 -> {
                    // Unknown keys are skipped with their values. The order of the when branches
                    // has no effect, because each index maps to exactly one branch.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only results can be missing here; the other three fields fall back to null.
        return CategoryListResponse(
            count = count,
            next = next,
            previous = previous,
            results = results ?: throw Util.missingProperty("results", "results", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value.count)

        writer.name("next")
        stringAdapter.toJson(writer, value.next)

        writer.name("previous")
        stringAdapter.toJson(writer, value.previous)

        writer.name("results")
        resultsAdapter.toJson(writer, value.results)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoryListResponse)"
}
