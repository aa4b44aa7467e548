/*
 * Converts a show-details JSON object to a ShowDetailsResponse and back, using Moshi. Reading
 * walks the object once, routes each known key by its index in options to a nested adapter, and
 * holds every value in a local until the end. A bitmask records whether episodes and
 * advertisements were seen. With both present the primary constructor is called directly;
 * otherwise a cached reflective constructor lets the class defaults fill the gaps. Writing emits a
 * name for each of the nineteen properties in a fixed order.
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
 * Moshi adapter that reads and writes [ShowDetailsResponse].
 */
class ShowDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowDetailsResponse>() {
  /**
   * Each name's position is the index selectName returns, so the when branches in fromJson depend
   * on this order; adding or moving a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("artist",
      "bannerImageUrl", "dolbyAssets", "categories", "commentsCount", "deepUrl", "description",
      "releasedYear", "showDuration", "episodes", "featuredImageUrl", "hasSubscribed", "language",
      "fullLang", "season", "title", "uniqueSlug", "shortUrl", "advertisements")

  /**
   * Nested adapters are resolved once from the Moshi instance when this adapter is built, then
   * reused for every read and write.
   */
  private val artistAdapter: JsonAdapter<NetworkShowDetailsArtist> =
      moshi.adapter<NetworkShowDetailsArtist>(NetworkShowDetailsArtist::class.java, emptySet(),
      "artist")

  /**
   * This one String adapter serves all twelve string properties, not just bannerImageUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "bannerImageUrl")

  private val dolbyAssetsAdapter: JsonAdapter<NetworkShowDetailsEpisodeDolbyAssets> =
      moshi.adapter<NetworkShowDetailsEpisodeDolbyAssets>(NetworkShowDetailsEpisodeDolbyAssets::class.java,
      emptySet(), "dolbyAssets")

  /**
   * Category elements are typed nullable, so a null inside the array is kept, while the list
   * itself may also be absent or null.
   */
  private val categoriesAdapter: JsonAdapter<List<NetworkShowDetailsCategory?>> =
      moshi.adapter<List<NetworkShowDetailsCategory?>>(Types.newParameterizedType(List::class.java,
      NetworkShowDetailsCategory::class.java), emptySet(), "categories")

  private val commentsCountAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "commentsCount")

  private val episodesAdapter: JsonAdapter<List<NetworkShowDetailsEpisode>> =
      moshi.adapter<List<NetworkShowDetailsEpisode>>(Types.newParameterizedType(List::class.java,
      NetworkShowDetailsEpisode::class.java), emptySet(), "episodes")

  private val hasSubscribedAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "hasSubscribed")

  private val advertisementsAdapter: JsonAdapter<List<Advertisement>> =
      moshi.adapter<List<Advertisement>>(Types.newParameterizedType(List::class.java,
      Advertisement::class.java), emptySet(), "advertisements")

  /**
   * Found by reflection on first need and then reused; Volatile makes a constructor stored by one
   * thread visible to others, and a race between threads only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ShowDetailsResponse>? = null

  /**
   * 41 is the exact length of the built text: 21 characters for the prefix with its opening
   * parenthesis, 19 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ShowDetailsResponse").append(')')
    }

  /**
   * Reads one JSON object and skips unknown keys. A JSON null for a non-nullable property throws
   * at once, while a missing required property throws only after the whole object is read, when
   * the response is built.
   */
  override fun fromJson(reader: JsonReader): ShowDetailsResponse {
    // Every value starts as null, so afterwards null means absent for required properties; artist,
    // dolbyAssets and categories may legitimately stay null.
    var artist: NetworkShowDetailsArtist? = null
    var bannerImageUrl: String? = null
    var dolbyAssets: NetworkShowDetailsEpisodeDolbyAssets? = null
    var categories: List<NetworkShowDetailsCategory?>? = null
    var commentsCount: Int? = null
    var deepUrl: String? = null
    var description: String? = null
    var releasedYear: String? = null
    var showDuration: String? = null
    var episodes: List<NetworkShowDetailsEpisode>? = null
    var featuredImageUrl: String? = null
    var hasSubscribed: Boolean? = null
    var language: String? = null
    var fullLang: String? = null
    var season: String? = null
    var title: String? = null
    var uniqueSlug: String? = null
    var shortUrl: String? = null
    var advertisements: List<Advertisement>? = null
    // A cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the options index of a matching name, or -1 for any other name.
      when (reader.selectName(options)) {
        // artist, dolbyAssets and categories accept a JSON null as is; every other branch throws
        // unexpectedNull on null, naming the property.
        0 -> artist = artistAdapter.fromJson(reader)
        1 -> bannerImageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bannerImageUrl", "bannerImageUrl", reader)
        2 -> dolbyAssets = dolbyAssetsAdapter.fromJson(reader)
        3 -> categories = categoriesAdapter.fromJson(reader)
        4 -> commentsCount = commentsCountAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("commentsCount", "commentsCount", reader)
        5 -> deepUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deepUrl", "deepUrl", reader)
        6 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        7 -> releasedYear = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("releasedYear", "releasedYear", reader)
        8 -> showDuration = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("showDuration", "showDuration", reader)
        9 -> {
          episodes = episodesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("episodes", "episodes", reader)
          // Clears bit 9, the position of episodes in the constructor parameter list: 0xfffffdff
          // is all ones except 0x200.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> featuredImageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("featuredImageUrl", "featuredImageUrl", reader)
        11 -> hasSubscribed = hasSubscribedAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasSubscribed", "hasSubscribed", reader)
        12 -> language = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("language", "language", reader)
        13 -> fullLang = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fullLang", "fullLang", reader)
        14 -> season = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("season", "season", reader)
        15 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        16 -> uniqueSlug = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uniqueSlug", "uniqueSlug", reader)
        17 -> shortUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("shortUrl", "shortUrl", reader)
        18 -> {
          advertisements = advertisementsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("advertisements", "advertisements", reader)
          // Clears bit 18, the position of advertisements: 0xfffbffff is all ones except 0x40000.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    // Closes the object so the reader sits after it before any missing-property check can throw.
    reader.endObject()

    // All defaulted properties were present, so the primary constructor can be used.
    if (mask0 == 0xfffbfdff.toInt()) {
      // Reaching this branch means both lists were read, and their branches throw on null, so the
      // unchecked casts never see null; other required values still throw missingProperty if
      // absent.
      @Suppress("UNCHECKED_CAST")
      return ShowDetailsResponse(
          bannerImageUrl = bannerImageUrl ?: throw Util.missingProperty("bannerImageUrl",
              "bannerImageUrl", reader),
          commentsCount = commentsCount ?: throw Util.missingProperty("commentsCount",
              "commentsCount", reader),
          deepUrl = deepUrl ?: throw Util.missingProperty("deepUrl", "deepUrl", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          releasedYear = releasedYear ?: throw Util.missingProperty("releasedYear", "releasedYear",
              reader),
          showDuration = showDuration ?: throw Util.missingProperty("showDuration", "showDuration",
              reader),
          episodes = episodes as List<NetworkShowDetailsEpisode>,
          featuredImageUrl = featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl",
              "featuredImageUrl", reader),
          hasSubscribed = hasSubscribed ?: throw Util.missingProperty("hasSubscribed",
              "hasSubscribed", reader),
          language = language ?: throw Util.missingProperty("language", "language", reader),
          fullLang = fullLang ?: throw Util.missingProperty("fullLang", "fullLang", reader),
          season = season ?: throw Util.missingProperty("season", "season", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug",
              reader),
          shortUrl = shortUrl ?: throw Util.missingProperty("shortUrl", "shortUrl", reader),
          advertisements = advertisements as List<Advertisement>,
          artist = artist,
          dolbyAssets = dolbyAssets,
          categories = categories,
      )
    } else {
      // Example: JSON with episodes but no advertisements leaves mask0 at 0xfffffdff, which
      // differs from 0xfffbfdff, so this branch runs with bit 18 still set and the constructor
      // applies the advertisements default; with neither list present mask0 stays -1. The
      // signature looked up is the nineteen declared parameters plus an int mask and a
      // DefaultConstructorMarker.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<ShowDetailsResponse> = this.constructorRef ?:
          ShowDetailsResponse::class.java.getDeclaredConstructor(NetworkShowDetailsArtist::class.java,
          String::class.java, NetworkShowDetailsEpisodeDolbyAssets::class.java,
          MutableList::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, MutableList::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the parameter order of the lookup above. episodes or advertisements
      // can be null here only when their mask bit is still set, and the trailing null fills the
      // marker slot.
      return localConstructor.newInstance(
          artist,
          bannerImageUrl ?: throw Util.missingProperty("bannerImageUrl", "bannerImageUrl",
              reader),
          dolbyAssets,
          categories,
          commentsCount ?: throw Util.missingProperty("commentsCount", "commentsCount", reader),
          deepUrl ?: throw Util.missingProperty("deepUrl", "deepUrl", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          releasedYear ?: throw Util.missingProperty("releasedYear", "releasedYear", reader),
          showDuration ?: throw Util.missingProperty("showDuration", "showDuration", reader),
          episodes,
          featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl", "featuredImageUrl",
              reader),
          hasSubscribed ?: throw Util.missingProperty("hasSubscribed", "hasSubscribed", reader),
          language ?: throw Util.missingProperty("language", "language", reader),
          fullLang ?: throw Util.missingProperty("fullLang", "fullLang", reader),
          season ?: throw Util.missingProperty("season", "season", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
          shortUrl ?: throw Util.missingProperty("shortUrl", "shortUrl", reader),
          advertisements,
          mask0,
          null,
      )
    }
  }

  /**
   * Writes properties in the same order as options. Whether null values of artist, dolbyAssets and
   * categories appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ShowDetailsResponse?) {
    if (value_ == null) {
      // A null response cannot be written as an object; wrapping this adapter with nullSafe
      // handles null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("artist")
    artistAdapter.toJson(writer, value_.artist)
    writer.name("bannerImageUrl")
    stringAdapter.toJson(writer, value_.bannerImageUrl)
    writer.name("dolbyAssets")
    dolbyAssetsAdapter.toJson(writer, value_.dolbyAssets)
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.name("commentsCount")
    commentsCountAdapter.toJson(writer, value_.commentsCount)
    writer.name("deepUrl")
    stringAdapter.toJson(writer, value_.deepUrl)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("releasedYear")
    stringAdapter.toJson(writer, value_.releasedYear)
    writer.name("showDuration")
    stringAdapter.toJson(writer, value_.showDuration)
    writer.name("episodes")
    episodesAdapter.toJson(writer, value_.episodes)
    writer.name("featuredImageUrl")
    stringAdapter.toJson(writer, value_.featuredImageUrl)
    writer.name("hasSubscribed")
    hasSubscribedAdapter.toJson(writer, value_.hasSubscribed)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("fullLang")
    stringAdapter.toJson(writer, value_.fullLang)
    writer.name("season")
    stringAdapter.toJson(writer, value_.season)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("uniqueSlug")
    stringAdapter.toJson(writer, value_.uniqueSlug)
    writer.name("shortUrl")
    stringAdapter.toJson(writer, value_.shortUrl)
    writer.name("advertisements")
    advertisementsAdapter.toJson(writer, value_.advertisements)
    writer.endObject()
  }
}
