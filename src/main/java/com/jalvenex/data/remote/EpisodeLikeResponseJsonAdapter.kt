/*
 * Converts between JSON objects and EpisodeLikeResponse values with Moshi, reading 18 named keys
 * in any order and writing them back in a fixed order. fromJson fills one nullable local per key
 * through the delegate adapters built in the constructor, then checks that every required value
 * arrived and builds the result. A bit mask records whether "show" was present. When it was, the
 * constructor is called directly; otherwise a reflective constructor that takes the mask is looked
 * up once, cached in constructorRef and reused. toJson writes every property through the same
 * delegate adapters.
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
 * Each delegate adapter is requested from the given Moshi only once, here, so fromJson and toJson
 * just reuse them on every call.
 */
class EpisodeLikeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EpisodeLikeResponse>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the branch
   * numbers in fromJson: "id" is 0 and "dolbyAssets" is 17.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "uniqueSlug", "shortUrl", "episodeNo", "episodeDuration", "epiDurationHumanRead",
      "featuredImageUrl", "audioUrl", "ac4AudioUrl", "likesCount", "isDolbyAtmos", "hasLiked",
      "isLive", "fullLanguage", "show", "dolbyAssets")

  /**
   * One adapter serves every Int property (id, episodeNo and likesCount), and the name passed is
   * only the first of them; the String and Boolean adapters are shared the same way.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDolbyAtmos")

  private val showListAdapter: JsonAdapter<List<LikeEpisodeShow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LikeEpisodeShow::class.java),
      emptySet(), "show")

  private val dolbyAssetsAdapter: JsonAdapter<LikeEpisodeDolbyAssets> =
      moshi.adapter(LikeEpisodeDolbyAssets::class.java, emptySet(), "dolbyAssets")

  @Volatile
  private var constructorRef: Constructor<EpisodeLikeResponse>? = null

  override fun fromJson(reader: JsonReader): EpisodeLikeResponse {
    // Starts with all 32 bits set. Bit 16 stands for "show" and is cleared once that key is read;
    // no other bit is ever changed.
    var mask0 = -1
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var uniqueSlug: String? = null
    var shortUrl: String? = null
    var episodeNo: Int? = null
    var episodeDuration: String? = null
    var epiDurationHumanRead: String? = null
    var featuredImageUrl: String? = null
    var audioUrl: String? = null
    var ac4AudioUrl: String? = null
    var likesCount: Int? = null
    var isDolbyAtmos: Boolean? = null
    var hasLiked: Boolean? = null
    var isLive: Boolean? = null
    var fullLanguage: String? = null
    var show: List<LikeEpisodeShow>? = null
    var dolbyAssets: LikeEpisodeDolbyAssets? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order. A key given twice keeps its last value, because each branch
      // simply reassigns its local.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails right away with unexpectedNull, while an
        // absent key is only reported after the loop, through missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
            "uniqueSlug", reader)
        4 -> shortUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortUrl",
            "shortUrl", reader)
        5 -> episodeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodeNo",
            "episodeNo", reader)
        6 -> episodeDuration = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("episodeDuration", "episodeDuration", reader)
        7 -> epiDurationHumanRead = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("epiDurationHumanRead", "epiDurationHumanRead", reader)
        8 -> featuredImageUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("featuredImageUrl", "featuredImageUrl", reader)
        9 -> audioUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioUrl",
            "audioUrl", reader)
        10 -> ac4AudioUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ac4AudioUrl", "ac4AudioUrl", reader)
        11 -> likesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesCount",
            "likesCount", reader)
        12 -> isDolbyAtmos = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isDolbyAtmos", "isDolbyAtmos", reader)
        13 -> hasLiked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasLiked",
            "hasLiked", reader)
        14 -> isLive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive",
            "isLive", reader)
        15 -> fullLanguage = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fullLanguage", "fullLanguage", reader)
        16 -> {
          show = showListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show", "show",
              reader)
          // 1 shl 16 is 65536, so its inv() is -65537. Anding that into -1 clears only bit 16 and
          // leaves mask0 at -65537; a repeated "show" key gives the same result.
          mask0 = mask0 and (1 shl 16).inv()
        }
        // dolbyAssets accepts null and is not tracked in the mask, so an explicit null and a
        // missing key both leave it null.
        17 -> dolbyAssets = dolbyAssetsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          // Both the name and its value must be skipped so that the reader stays positioned at the
          // next key.
          reader.skipValue()
        }
      }
    }
    // Missing required keys are only checked after this point, so the whole object is consumed
    // before any missingProperty error is thrown.
    reader.endObject()
    // This is true exactly when "show" was read, because mask0 is then -65537. If the key was
    // absent, mask0 is still -1 and the else branch runs.
    if (mask0 == (1 shl 16).inv()) {
      // Direct constructor call. show is non-null here because reaching this branch means its
      // branch ran, and that branch rejects null.
      return EpisodeLikeResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
          shortUrl = shortUrl ?: throw Util.missingProperty("shortUrl", "shortUrl", reader),
          episodeNo = episodeNo ?: throw Util.missingProperty("episodeNo", "episodeNo", reader),
          episodeDuration = episodeDuration ?: throw Util.missingProperty("episodeDuration",
              "episodeDuration", reader),
          epiDurationHumanRead = epiDurationHumanRead ?: throw
              Util.missingProperty("epiDurationHumanRead", "epiDurationHumanRead", reader),
          featuredImageUrl = featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl",
              "featuredImageUrl", reader),
          audioUrl = audioUrl ?: throw Util.missingProperty("audioUrl", "audioUrl", reader),
          ac4AudioUrl = ac4AudioUrl ?: throw Util.missingProperty("ac4AudioUrl", "ac4AudioUrl",
              reader),
          likesCount = likesCount ?: throw Util.missingProperty("likesCount", "likesCount", reader),
          isDolbyAtmos = isDolbyAtmos ?: throw Util.missingProperty("isDolbyAtmos",
              "isDolbyAtmos", reader),
          hasLiked = hasLiked ?: throw Util.missingProperty("hasLiked", "hasLiked", reader),
          isLive = isLive ?: throw Util.missingProperty("isLive", "isLive", reader),
          fullLanguage = fullLanguage ?: throw Util.missingProperty("fullLanguage", "fullLanguage",
              reader),
          show = show as List<LikeEpisodeShow>,
          dolbyAssets = dolbyAssets
      )
    } else {
      // Kotlin's constructor for default arguments takes the 18 property values, an Int mask and a
      // marker. A set bit 16 in the mask makes it use the declared default for show instead of the
      // value passed in.
      val localConstructor: Constructor<EpisodeLikeResponse> = this.constructorRef ?:
          EpisodeLikeResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, List::class.java,
          LikeEpisodeDolbyAssets::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required values are checked the same way as in the direct path. show is passed as null,
      // mask0 (still -1) asks for its default, and the final null fills the marker slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
          shortUrl ?: throw Util.missingProperty("shortUrl", "shortUrl", reader),
          episodeNo ?: throw Util.missingProperty("episodeNo", "episodeNo", reader),
          episodeDuration ?: throw Util.missingProperty("episodeDuration", "episodeDuration",
              reader),
          epiDurationHumanRead ?: throw Util.missingProperty("epiDurationHumanRead",
              "epiDurationHumanRead", reader),
          featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl", "featuredImageUrl",
              reader),
          audioUrl ?: throw Util.missingProperty("audioUrl", "audioUrl", reader),
          ac4AudioUrl ?: throw Util.missingProperty("ac4AudioUrl", "ac4AudioUrl", reader),
          likesCount ?: throw Util.missingProperty("likesCount", "likesCount", reader),
          isDolbyAtmos ?: throw Util.missingProperty("isDolbyAtmos", "isDolbyAtmos", reader),
          hasLiked ?: throw Util.missingProperty("hasLiked", "hasLiked", reader),
          isLive ?: throw Util.missingProperty("isLive", "isLive", reader),
          fullLanguage ?: throw Util.missingProperty("fullLanguage", "fullLanguage", reader),
          show,
          dolbyAssets,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected. Callers that need to write null must wrap this adapter with
   * nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value: EpisodeLikeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every one of the 18 keys is written in the same order as options, and dolbyAssets is handed
    // to its adapter even when it is null.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("uniqueSlug")
    stringAdapter.toJson(writer, value.uniqueSlug)
    writer.name("shortUrl")
    stringAdapter.toJson(writer, value.shortUrl)
    writer.name("episodeNo")
    intAdapter.toJson(writer, value.episodeNo)
    writer.name("episodeDuration")
    stringAdapter.toJson(writer, value.episodeDuration)
    writer.name("epiDurationHumanRead")
    stringAdapter.toJson(writer, value.epiDurationHumanRead)
    writer.name("featuredImageUrl")
    stringAdapter.toJson(writer, value.featuredImageUrl)
    writer.name("audioUrl")
    stringAdapter.toJson(writer, value.audioUrl)
    writer.name("ac4AudioUrl")
    stringAdapter.toJson(writer, value.ac4AudioUrl)
    writer.name("likesCount")
    intAdapter.toJson(writer, value.likesCount)
    writer.name("isDolbyAtmos")
    booleanAdapter.toJson(writer, value.isDolbyAtmos)
    writer.name("hasLiked")
    booleanAdapter.toJson(writer, value.hasLiked)
    writer.name("isLive")
    booleanAdapter.toJson(writer, value.isLive)
    writer.name("fullLanguage")
    stringAdapter.toJson(writer, value.fullLanguage)
    writer.name("show")
    showListAdapter.toJson(writer, value.show)
    writer.name("dolbyAssets")
    dolbyAssetsAdapter.toJson(writer, value.dolbyAssets)
    writer.endObject()
  }

  /**
   * 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 19 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EpisodeLikeResponse").append(')')
    }
}
