package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ok.JsonErrors

class NetworkCategoryListResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkCategoryListResult>() {
    /**
     * The index of each name here is the branch number in fromJson, so any reordering or insertion
     * must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueSlug", "name", "bannerImageUrl",
        "iconImageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uniqueSlug")

    /**
     * Capacity 47 is the exact length: 21 characters for the prefix, 25 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("NetworkCategoryListResult")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkCategoryListResult {
        reader.f()

        // Every holder starts null so that, after the loop, a key absent from the object can be
        // told apart and reported.
        var uniqueSlug: String? = null
        var name: String? = null
        var bannerImageUrl: String? = null
        var iconImageUrl: String? = null

        while (reader.k()) {
            when (reader.a0(options)) {
                // A key present with a JSON null fails at once. A repeated key overwrites the
                // earlier value.
                0 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("uniqueSlug",
                    "uniqueSlug", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("name", "name", reader)
                2 -> bannerImageUrl = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("bannerImageUrl",
                        "bannerImageUrl", reader)
                3 -> iconImageUrl = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("iconImageUrl",
                        "iconImageUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.x0()
                    reader.C0()
                }
            }
        }
        reader.h()
        // All four keys are required, and any key never seen ends here with missingProperty.
        return NetworkCategoryListResult(
            uniqueSlug = uniqueSlug ?: throw JsonErrors.missingProperty("uniqueSlug", "uniqueSlug", reader),
            name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
            bannerImageUrl = bannerImageUrl ?: throw JsonErrors.missingProperty("bannerImageUrl", "bannerImageUrl",
                reader),
            iconImageUrl = iconImageUrl ?: throw JsonErrors.missingProperty("iconImageUrl", "iconImageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCategoryListResult?) {
        // Null is refused rather than written as JSON null. Callers that need it must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.p("uniqueSlug")
        stringAdapter.toJson(writer, value_.uniqueSlug)
        writer.p("name")
        stringAdapter.toJson(writer, value_.name)
        writer.p("bannerImageUrl")
        stringAdapter.toJson(writer, value_.bannerImageUrl)
        writer.p("iconImageUrl")
        stringAdapter.toJson(writer, value_.iconImageUrl)
        writer.j()
    }
}
