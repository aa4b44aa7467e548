/*
 * Converts the JSON object for one show-details episode to and from NetworkShowDetailsEpisode
 * using Moshi's streaming reader and writer. The init block fetches string, boolean, int and
 * nullable-int adapters from the Moshi instance once, and both fromJson and toJson hand each field
 * to them. fromJson gathers fields into local nullable holders, then builds the object in one of
 * two ways. If isLive was present it calls the normal constructor. Otherwise it uses a constructor
 * found by reflection that takes a default mask. That constructor is cached in constructorRef and
 * reused by every call on the same adapter instance.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkShowDetailsEpisodeJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkShowDetailsEpisode>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson; for example "title" is at index 8 and lands in branch 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("audioFileUrl", "ac4AudioUrl", "isDolbyAtmos", "episodeDuration", "epiDurationHumanRead", "shortDescription", "likesCount", "hasLiked", "title", "episodeNo", "uniqueSlug", "shortUrl", "featuredImageUrl", "isLive"))

    /**
     * Assigned once in the init block; every field of the same Kotlin type shares one adapter
     * instance.
     */
    private val intAdapter: JsonAdapter<Int>
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val stringAdapter: JsonAdapter<String>

    @Volatile
    private var constructorRef: Constructor<NetworkShowDetailsEpisode>? = null

    /**
     * Fields may arrive in any order. A JSON null for any field except episodeNo, or a missing
     * field other than episodeNo and isLive, ends in a Moshi exception that names the field. If a
     * name repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NetworkShowDetailsEpisode {
        // A primitive with false as a placeholder; mask, not this value, decides whether it
        // reaches the object or is replaced by the constructor default.
        var isLive: Boolean = false


        // Null here means the field has not been seen yet; these are checked only after the whole
        // object is read.
        var mutable_audioFileUrl: String? = null
        var mutable_ac4AudioUrl: String? = null
        var mutable_isDolbyAtmos: Boolean? = null
        var mutable_episodeDuration: String? = null
        var mutable_epiDurationHumanRead: String? = null
        var mutable_shortDescription: String? = null
        var mutable_likesCount: Int? = null
        var mutable_hasLiked: Boolean? = null
        var mutable_title: String? = null
        var mutable_episodeNo: Int? = null
        var mutable_uniqueSlug: String? = null
        var mutable_shortUrl: String? = null
        var mutable_featuredImageUrl: String? = null
        // A set bit means the matching constructor parameter takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are consumed together with their values, so nested
                    // objects or arrays under unknown keys do not break the loop.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mutable_audioFileUrl = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("audioFileUrl", "audioFileUrl", reader)
                }
                1 -> mutable_ac4AudioUrl = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("ac4AudioUrl", "ac4AudioUrl", reader)
                2 -> {
                    mutable_isDolbyAtmos = booleanAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("isDolbyAtmos", "isDolbyAtmos", reader)
                }
                3 -> mutable_episodeDuration = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("episodeDuration", "episodeDuration", reader)
                4 -> mutable_epiDurationHumanRead = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("epiDurationHumanRead", "epiDurationHumanRead", reader)
                5 -> {
                    mutable_shortDescription = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("shortDescription", "shortDescription", reader)
                }
                6 -> {
                    mutable_likesCount = intAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("likesCount", "likesCount", reader)
                }
                7 -> {
                    mutable_hasLiked = booleanAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("hasLiked", "hasLiked", reader)
                }
                8 -> {
                    mutable_title = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("title", "title", reader)
                }
                9 -> {
                    // The only field allowed to be null or absent; a JSON null just leaves it
                    // null.
                    mutable_episodeNo = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    mutable_uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("uniqueSlug", "uniqueSlug", reader)
                }
                11 -> {
                    mutable_shortUrl = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("shortUrl", "shortUrl", reader)
                }
                12 -> {
                    mutable_featuredImageUrl = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("featuredImageUrl", "featuredImageUrl", reader)
                }
                13 ->{
                    isLive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive", "isLive", reader)
                    // Clears bit 14, the isLive slot in the constructor parameter list, so that
                    // parameter no longer takes its default. Starting from -1 (all bits set), this
                    // leaves exactly 0xffffbfff.
                    mask = mask and 0xffffbfff.toInt()
                }

            }
        }
        reader.endObject()
        // A mask of 0xffffbfff means isLive was read, so the normal constructor with named
        // arguments can be used and Kotlin fills any parameter left out. If isLive never appeared,
        // mask is still -1 and the else branch runs.
        return if (mask == 0xffffbfff.toInt()) {
            NetworkShowDetailsEpisode(
                    audioFileUrl = mutable_audioFileUrl ?: throw Util.missingProperty("audioFileUrl", "audioFileUrl", reader),
                    ac4AudioUrl = mutable_ac4AudioUrl ?: throw Util.missingProperty("ac4AudioUrl", "ac4AudioUrl", reader),
                    isDolbyAtmos = mutable_isDolbyAtmos ?: throw Util.missingProperty("isDolbyAtmos", "isDolbyAtmos", reader),
                    episodeDuration = mutable_episodeDuration ?: throw Util.missingProperty("episodeDuration", "episodeDuration", reader),
                    epiDurationHumanRead = mutable_epiDurationHumanRead ?: throw Util.missingProperty("epiDurationHumanRead", "epiDurationHumanRead", reader),
                    shortDescription = mutable_shortDescription ?: throw Util.missingProperty("shortDescription", "shortDescription", reader),
                    likesCount = mutable_likesCount ?: throw Util.missingProperty("likesCount", "likesCount", reader),
                    hasLiked = mutable_hasLiked ?: throw Util.missingProperty("hasLiked", "hasLiked", reader),
                    title = mutable_title ?: throw Util.missingProperty("title", "title", reader),
                    episodeNo = mutable_episodeNo,
                    uniqueSlug = mutable_uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
                    shortUrl = mutable_shortUrl ?: throw Util.missingProperty("shortUrl", "shortUrl", reader),
                    featuredImageUrl = mutable_featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl", "featuredImageUrl", reader),
                    isLive = isLive
            )
        } else {
            // The types follow the constructor's 15 declared parameters, then the int mask and the
            // marker type that selects the synthetic defaults constructor. Boolean and int
            // parameters use primitive classes, while episodeNo uses Integer so it can hold null.
            val localConstructor: Constructor<NetworkShowDetailsEpisode> = this.constructorRef ?: NetworkShowDetailsEpisode::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The 0 at position 13 and the false passed for isLive are placeholders. Both bits are
            // still set in mask, so any default declared for those parameters replaces them.
            // Example: JSON without isLive keeps mask at -1, and isLive comes out as its default
            // rather than the local false.
            localConstructor.newInstance(
                    mutable_audioFileUrl ?: throw Util.missingProperty("audioFileUrl", "audioFileUrl", reader),
                    mutable_ac4AudioUrl ?: throw Util.missingProperty("ac4AudioUrl", "ac4AudioUrl", reader),
                    mutable_isDolbyAtmos ?: throw Util.missingProperty("isDolbyAtmos", "isDolbyAtmos", reader),
                    mutable_episodeDuration ?: throw Util.missingProperty("episodeDuration", "episodeDuration", reader),
                    mutable_epiDurationHumanRead ?: throw Util.missingProperty("epiDurationHumanRead", "epiDurationHumanRead", reader),
                    mutable_shortDescription ?: throw Util.missingProperty("shortDescription", "shortDescription", reader),
                    mutable_likesCount ?: throw Util.missingProperty("likesCount", "likesCount", reader),
                    mutable_hasLiked ?: throw Util.missingProperty("hasLiked", "hasLiked", reader),
                    mutable_title ?: throw Util.missingProperty("title", "title", reader),
                    mutable_episodeNo,
                    mutable_uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
                    mutable_shortUrl ?: throw Util.missingProperty("shortUrl", "shortUrl", reader),
                    mutable_featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl", "featuredImageUrl", reader),
                    Integer.valueOf(0),
                    isLive,
                    mask,
                    null)
        }
    }

    /**
     * Writes every property, including isLive and episodeNo, in the same order as options. A null
     * value_ throws instead of writing JSON null, so callers that need nullable output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: NetworkShowDetailsEpisode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audioFileUrl")
        stringAdapter.toJson(writer, value_.audioFileUrl)
        writer.name("ac4AudioUrl")
        stringAdapter.toJson(writer, value_.ac4AudioUrl)
        writer.name("isDolbyAtmos")
        booleanAdapter.toJson(writer, value_.isDolbyAtmos)
        writer.name("episodeDuration")
        stringAdapter.toJson(writer, value_.episodeDuration)
        writer.name("epiDurationHumanRead")
        stringAdapter.toJson(writer, value_.epiDurationHumanRead)
        writer.name("shortDescription")
        stringAdapter.toJson(writer, value_.shortDescription)
        writer.name("likesCount")
        intAdapter.toJson(writer, Integer.valueOf(value_.likesCount))
        writer.name("hasLiked")
        booleanAdapter.toJson(writer, value_.hasLiked)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("episodeNo")
        // episodeNo goes through the nullable adapter, so a null value is passed on to the writer
        // instead of failing.
        nullableIntAdapter.toJson(writer, value_.episodeNo)
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value_.uniqueSlug)
        writer.name("shortUrl")
        stringAdapter.toJson(writer, value_.shortUrl)
        writer.name("featuredImageUrl")
        stringAdapter.toJson(writer, value_.featuredImageUrl)
        writer.name("isLive")
        booleanAdapter.toJson(writer,value_.isLive);
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 47 is the exact length of the result: 21 chars for "GeneratedJsonAdapter(", 25
        // for the class name and 1 for the closing parenthesis.
        val sb = StringBuilder(47)
        sb.append("GeneratedJsonAdapter(").append("NetworkShowDetailsEpisode").append(')')
        return sb.toString()
    }

    init {
        val emptySet = emptySet<Annotation>()
        // The third argument is the property name Moshi uses in its error messages; each adapter
        // is fetched once and reused for every field of that type.
        val jsonAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet, "audioFileUrl")
        stringAdapter = jsonAdapter
        val jsonAdapter2: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet, "isDolbyAtmos")
        booleanAdapter = jsonAdapter2
        val jsonAdapter3: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet, "likesCount")
        intAdapter = jsonAdapter3
        // Integer::class.java is the boxed class, so this adapter reads and writes null, unlike
        // the primitive Int adapter above.
        val jsonAdapter4: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet, "episodeNo")
        nullableIntAdapter = jsonAdapter4
    }
}
