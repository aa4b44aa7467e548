/*
 * Converts RalleNiaResponse to and from a JSON object with fourteen keys. fromJson matches each
 * name against options and reads its value with the adapter for that type into a local. After the
 * object closes, it checks that every required local was set before building the response. mask0
 * records whether playheadPosition was read: if it was, the primary constructor is called
 * directly; if not, a cached synthetic constructor is invoked reflectively with the mask so the
 * class default applies. toJson writes all fourteen keys in options order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes RalleNiaResponse. Every field except artist must be present and non-null,
 * and playheadPosition is the only field that may be absent.
 */
class RalleNiaResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RalleNiaResponse>() {
    /**
     * Each name's position here is the index that selectName returns and that the when branches in
     * fromJson match, so reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "uniqueSlug",
        "shortUrl", "description", "season", "language", "deepUrl", "commentsCount", "hasSubscribed",
        "artist", "categories", "episode", "playheadPosition", "remainingTime")

    /**
     * Shared by all eight string properties, not only title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "commentsCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasSubscribed")

    private val artistAdapter: JsonAdapter<Artist?> = moshi.adapter(Artist::class.java,
        emptySet(), "artist")

    /**
     * Built from a parameterized List<Category> type so Moshi decodes each element as a Category.
     */
    private val categoryListAdapter: JsonAdapter<List<Category>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java),
        emptySet(), "categories")

    private val episodeAdapter: JsonAdapter<Episode> = moshi.adapter(Episode::class.java,
        emptySet(), "episode")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "playheadPosition")

    /**
     * Holds the synthetic default-value constructor after its first reflective lookup; volatile
     * makes a stored reference visible to other threads, and concurrent first calls at worst
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RalleNiaResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RalleNiaResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RalleNiaResponse {
        // A primitive placeholder: when the key is absent, this 0 is still passed to the synthetic
        // constructor, which uses the declared default because bit 12 of the mask stays set.
        var playheadPosition: Long = 0L
        reader.beginObject()
        // Bit 12 is cleared once playheadPosition is read, so its default is not applied.
        var mask0 = -1
        // Nullable locals tell not-yet-seen apart from seen; each stays null until its key is
        // read, and a repeated key overwrites the earlier value.
        var title: String? = null
        var uniqueSlug: String? = null
        var shortUrl: String? = null
        var description: String? = null
        var season: String? = null
        var language: String? = null
        var deepUrl: String? = null
        var commentsCount: Int? = null
        var hasSubscribed: Boolean? = null
        var artist: Artist? = null
        var categories: List<Category>? = null
        var episode: Episode? = null
        var remainingTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with unexpectedNull,
                // naming the field, instead of waiting for the missing-property check after the
                // loop.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)

                1 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
                    "uniqueSlug", reader)

                2 -> shortUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortUrl",
                    "shortUrl", reader)

                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                    "description", reader)

                4 -> season = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("season",
                    "season", reader)

                5 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                    "language", reader)

                6 -> deepUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepUrl",
                    "deepUrl", reader)

                7 -> commentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsCount",
                    "commentsCount", reader)

                8 -> hasSubscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSubscribed",
                    "hasSubscribed", reader)

                // No null check, so artist stays null whether the key is absent or its value is
                // JSON null.
                9 -> artist = artistAdapter.fromJson(reader)

                10 -> categories = categoryListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
                    "categories", reader)

                11 -> episode = episodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episode",
                    "episode", reader)

                12 -> {
                    playheadPosition = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playheadPosition",
                        "playheadPosition", reader)
                    // 0xffffefff has every bit set except 0x1000, so this clears only bit 12,
                    // which is playheadPosition's position among the constructor parameters.
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> remainingTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingTime",
                    "remainingTime", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with playheadPosition present, mask0 is -1 and 0xffffefff, which equals -4097,
        // so the plain constructor runs with no reflection; if it is absent, mask0 stays -1 and
        // control falls through.
        if (mask0 == 0xffffefff.toInt()) {
            // Any required field missing from the JSON throws missingProperty here, naming the
            // first absent one in argument order.
            return RalleNiaResponse(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug",
                    reader),
                shortUrl = shortUrl ?: throw Util.missingProperty("shortUrl", "shortUrl", reader),
                description = description ?: throw Util.missingProperty("description", "description",
                    reader),
                season = season ?: throw Util.missingProperty("season", "season", reader),
                language = language ?: throw Util.missingProperty("language", "language", reader),
                deepUrl = deepUrl ?: throw Util.missingProperty("deepUrl", "deepUrl", reader),
                commentsCount = commentsCount ?: throw Util.missingProperty("commentsCount",
                    "commentsCount", reader),
                hasSubscribed = hasSubscribed ?: throw Util.missingProperty("hasSubscribed",
                    "hasSubscribed", reader),
                artist = artist,
                categories = categories ?: throw Util.missingProperty("categories", "categories",
                    reader),
                episode = episode ?: throw Util.missingProperty("episode", "episode", reader),
                playheadPosition = playheadPosition,
                remainingTime = remainingTime ?: throw Util.missingProperty("remainingTime",
                    "remainingTime", reader)
            )
        }
        // Some default values are needed, so the synthetic constructor taking the mask is used.
        val localConstructor: Constructor<RalleNiaResponse> = this.constructorRef
            ?: RalleNiaResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Artist::class.java, List::class.java,
                Episode::class.java, Long::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached after the first miss so later reads without playheadPosition skip
                // getDeclaredConstructor; the lookup lists the fourteen property types in
                // declaration order, then Int for the mask and the default-constructor marker.
                this.constructorRef = it
            }
        // Required fields are checked again here, so a missing one throws before the instance is
        // created; mask0 goes in with bit 12 set so playheadPosition takes its default, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            title ?: throw Util.missingProperty("title", "title", reader),
            uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
            shortUrl ?: throw Util.missingProperty("shortUrl", "shortUrl", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            season ?: throw Util.missingProperty("season", "season", reader),
            language ?: throw Util.missingProperty("language", "language", reader),
            deepUrl ?: throw Util.missingProperty("deepUrl", "deepUrl", reader),
            commentsCount ?: throw Util.missingProperty("commentsCount", "commentsCount", reader),
            hasSubscribed ?: throw Util.missingProperty("hasSubscribed", "hasSubscribed", reader),
            artist,
            categories ?: throw Util.missingProperty("categories", "categories", reader),
            episode ?: throw Util.missingProperty("episode", "episode", reader),
            playheadPosition,
            remainingTime ?: throw Util.missingProperty("remainingTime", "remainingTime", reader),
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes all fourteen keys in options order, artist included; playheadPosition is always
     * written, so reading the output back takes the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value: RalleNiaResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value.uniqueSlug)
        writer.name("shortUrl")
        stringAdapter.toJson(writer, value.shortUrl)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("season")
        stringAdapter.toJson(writer, value.season)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("deepUrl")
        stringAdapter.toJson(writer, value.deepUrl)
        writer.name("commentsCount")
        intAdapter.toJson(writer, value.commentsCount)
        writer.name("hasSubscribed")
        booleanAdapter.toJson(writer, value.hasSubscribed)
        writer.name("artist")
        artistAdapter.toJson(writer, value.artist)
        writer.name("categories")
        categoryListAdapter.toJson(writer, value.categories)
        writer.name("episode")
        episodeAdapter.toJson(writer, value.episode)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value.playheadPosition)
        writer.name("remainingTime")
        stringAdapter.toJson(writer, value.remainingTime)
        writer.endObject()
    }
}
