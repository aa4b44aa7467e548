/*
 * Converts CategoryResponse to and from JSON for Moshi. fromJson walks the object once, matching
 * each key against options and handing values to the string and list adapters. It tracks in mask0
 * which defaulted lists were seen, then uses either the primary constructor or a reflectively
 * found synthetic one that fills in defaults. toJson writes all seven properties in a fixed order.
 * The delegate adapters and the cached constructor belong to the adapter instance and are reused
 * across calls.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.TypeCastException

class CategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryResponse>() {
    /**
     * The index of each name here is the value selectName returns, and the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueSlug",
        "name", "titleColor", "backgroundColor", "bannerImageUrl", "languages", "shows")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uniqueSlug")

    private val listOfNetworkCategoryLanguagesAdapter:
            JsonAdapter<List<NetworkChannelLanguages>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkChannelLanguages::class.java), emptySet(), "languages")

    private val listOfNetworkCategoryShowsAdapter:
            JsonAdapter<List<NetworkCategoryShows>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkCategoryShows::class.java), emptySet(), "shows")

    @Volatile
    private var constructorRef: Constructor<CategoryResponse>? = null

    override fun fromJson(reader: JsonReader): CategoryResponse {
        var uniqueSlug: String? = null
        var name: String? = null
        var titleColor: String? = null
        var backgroundColor: String? = null
        var bannerImageUrl: String? = null
        var languages: List<NetworkChannelLanguages>? = null
        var shows: List<NetworkCategoryShows>? = null
        // Starts with all bits set; bit 5 (0x20) is cleared when languages is read and bit 6
        // (0x40) when shows is read, matching their parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uniqueSlug = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required string is rejected here with
                    // unexpectedNull, separately from a key that never appears, which fails later
                    // with missingProperty.
                    if (uniqueSlug == null) throw Util.unexpectedNull("uniqueSlug", "uniqueSlug",
                        reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name",
                        reader)
                }
                2 -> {
                    titleColor = stringAdapter.fromJson(reader)
                    if (titleColor == null) throw Util.unexpectedNull("titleColor", "titleColor",
                        reader)
                }
                3 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    if (backgroundColor == null) throw Util.unexpectedNull("backgroundColor",
                        "backgroundColor", reader)
                }
                4 -> {
                    bannerImageUrl = stringAdapter.fromJson(reader)
                    if (bannerImageUrl == null) throw Util.unexpectedNull("bannerImageUrl",
                        "bannerImageUrl", reader)
                }
                5 -> {
                    languages = listOfNetworkCategoryLanguagesAdapter.fromJson(reader)
                    if (languages == null) throw Util.unexpectedNull("languages", "languages",
                        reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    shows = listOfNetworkCategoryShowsAdapter.fromJson(reader)
                    if (shows == null) throw Util.unexpectedNull("shows", "shows", reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                -1 -> {
                    // Keys not in options are consumed together with their values, so the reader
                    // stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present: use the primary constructor directly
        if (mask0 == 0xFFFFFF9F.toInt()) {
            // Reached only when mask0 equals 0xFFFFFF9F, meaning bits 5 and 6 are both cleared;
            // both lists were then assigned non-null, so the TypeCastException fallbacks are not
            // taken here, while a missing required string still throws missingProperty.
            return CategoryResponse(
                uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug",
                    reader),
                name = name ?: throw Util.missingProperty("name", "name",
                    reader),
                titleColor = titleColor ?: throw Util.missingProperty("titleColor", "titleColor",
                    reader),
                backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
                    "backgroundColor", reader),
                bannerImageUrl = bannerImageUrl ?: throw Util.missingProperty("bannerImageUrl",
                    "bannerImageUrl", reader),
                languages = languages ?: throw TypeCastException(
                    "null cannot be cast to non-null type kotlin.collections.List<com.jalvenex.data.remote.NetworkChannelLanguages>"),
                shows = shows ?: throw TypeCastException(
                    "null cannot be cast to non-null type kotlin.collections.List<com.jalvenex.data.remote.NetworkCategoryShows>")
            )
        } else {
            // The Kotlin synthetic defaults constructor takes the seven values, an int mask and a
            // marker; these parameter types must match it exactly or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<CategoryResponse> = this.constructorRef ?:
            CategoryResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A set bit in mask0 makes that parameter take its default: with shows absent, mask0
            // is 0xFFFFFFDF, bit 6 is still set, so shows becomes emptyList() and the null passed
            // for it is ignored. Bits for parameters without defaults have no effect, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader),
                backgroundColor ?: throw Util.missingProperty("backgroundColor",
                    "backgroundColor", reader),
                bannerImageUrl ?: throw Util.missingProperty("bannerImageUrl", "bannerImageUrl",
                    reader),
                languages,
                shows,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value_.uniqueSlug)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value_.titleColor)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("bannerImageUrl")
        stringAdapter.toJson(writer, value_.bannerImageUrl)
        writer.name("languages")
        listOfNetworkCategoryLanguagesAdapter.toJson(writer, value_.languages)
        writer.name("shows")
        listOfNetworkCategoryShowsAdapter.toJson(writer, value_.shows)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 16 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CategoryResponse").append(')')
    }
}
