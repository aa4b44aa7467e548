/*
 * Converts between JSON objects and NetworkEpisodeList values with Moshi, handing each field to a
 * per-type adapter obtained once from the Moshi instance. Reading matches each name against a
 * fixed option table and stores its value in a local. It then checks the required fields and
 * chooses a constructor: the primary one when isLive was present, or otherwise a reflected
 * constructor that takes a bit mask saying which arguments to default. That reflected constructor
 * is looked up on first need and cached in a volatile field shared by all calls. Writing emits all
 * fifteen properties in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkEpisodeListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkEpisodeList>() {
  /**
   * The order of these names sets the index that selectName returns, so it must match the branches
   * in fromJson: "title" is 0 and "show" is 14.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "uniqueSlug",
      "episodeNo", "description", "shortUrl", "episodeDuration", "epiDurationHumanRead",
      "featuredImageUrl", "ac4AudioUrl", "audioUrl", "isDolbyAtmos", "likesCount", "hasLiked",
      "isLive", "show")

  /**
   * Shared by all nine String properties, and every use pairs it with an unexpectedNull throw, so
   * none of them accepts a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Boxed Int adapter, so a JSON null for episodeNo is kept as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "episodeNo")

  /**
   * Used for isDolbyAtmos, hasLiked and isLive, and each of those reads rejects a null value.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDolbyAtmos")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "likesCount")

  /**
   * Its result is stored without a null check, so an absent "show" key leaves show null.
   */
  private val showAdapter: JsonAdapter<NetworkEpisodeShow> =
      moshi.adapter(NetworkEpisodeShow::class.java, emptySet(), "show")

  @Volatile
  private var constructorRef: Constructor<NetworkEpisodeList>? = null

  /**
   * Either returns a complete NetworkEpisodeList or throws. A JSON null in a non-nullable field
   * fails as soon as it is read, but a required field that never appears fails only after the
   * whole object has been consumed. If a name repeats, the later value overwrites the earlier one.
   */
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): NetworkEpisodeList {
      var title: String? = null
      var uniqueSlug: String? = null
      var episodeNo: Int? = null
      var description: String? = null
      var shortUrl: String? = null
      var episodeDuration: String? = null
      var epiDurationHumanRead: String? = null
      var featuredImageUrl: String? = null
      var ac4AudioUrl: String? = null
      var audioUrl: String? = null
      var isDolbyAtmos: Boolean? = null
      var likesCount: Int? = null
      var hasLiked: Boolean? = null
      // The false is only a placeholder for the mask path, where bit 13 is set and the constructor
      // replaces this argument with its default.
      var isLive: Boolean? = false
      var show: NetworkEpisodeShow? = null
      // Bit 13 stays set while isLive was not read and its default must be used.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          // selectName returns -1 for any name not found in options.
          when (reader.selectName(options)) {
              0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                      "title", reader)

              1 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
                      "uniqueSlug", reader)

              2 -> episodeNo = nullableIntAdapter.fromJson(reader)
              3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                      "description", reader)

              4 -> shortUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortUrl",
                      "shortUrl", reader)

              5 -> episodeDuration = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("episodeDuration", "episodeDuration", reader)

              6 -> epiDurationHumanRead = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("epiDurationHumanRead", "epiDurationHumanRead",
                      reader)

              7 -> featuredImageUrl = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("featuredImageUrl", "featuredImageUrl", reader)

              8 -> ac4AudioUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ac4AudioUrl",
                      "ac4AudioUrl", reader)

              9 -> audioUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioUrl",
                      "audioUrl", reader)

              10 -> isDolbyAtmos = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDolbyAtmos",
                      "isDolbyAtmos", reader)

              11 -> likesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesCount",
                      "likesCount", reader)

              12 -> hasLiked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasLiked",
                      "hasLiked", reader)

              13 -> {
                  isLive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive",
                          "isLive", reader)
                  // Clearing bit 13 records that isLive came from the JSON. Starting from -1,
                  // where all 32 bits are set, 0xffffdfff differs only in bit 13, whose value is
                  // 0x2000.
                  mask0 = mask0 and 0xffffdfff.toInt()
              }

              14 -> show = showAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Both calls are needed: skipName drops the unknown key and skipValue drops its
                  // whole value, nested objects and arrays included, so the loop resumes at the
                  // next name.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // For example, JSON with "isLive": true leaves mask0 at 0xffffdfff and takes this branch,
      // where the isLive cast succeeds because the value came from a non-null read. JSON without
      // isLive leaves mask0 at -1 and goes to the else branch.
      if (mask0 == 0xffffdfff.toInt()) {
          // Every defaulted parameter was read, so the primary constructor can be called.
          return NetworkEpisodeList(
              title = title ?: throw Util.missingProperty("title", "title", reader),
              uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
              episodeNo = episodeNo,
              description = description ?: throw Util.missingProperty("description", "description", reader),
              shortUrl = shortUrl ?: throw Util.missingProperty("shortUrl", "shortUrl", reader),
              episodeDuration = episodeDuration ?: throw Util.missingProperty("episodeDuration",
              "episodeDuration", reader),
              epiDurationHumanRead = epiDurationHumanRead ?: throw Util.missingProperty("epiDurationHumanRead",
              "epiDurationHumanRead", reader),
              featuredImageUrl = featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl",
              "featuredImageUrl", reader),
              ac4AudioUrl = ac4AudioUrl ?: throw Util.missingProperty("ac4AudioUrl", "ac4AudioUrl",
              reader),
              audioUrl = audioUrl ?: throw Util.missingProperty("audioUrl", "audioUrl", reader),
              isDolbyAtmos = isDolbyAtmos ?: throw Util.missingProperty("isDolbyAtmos", "isDolbyAtmos",
              reader),
              likesCount = likesCount ?: throw Util.missingProperty("likesCount", "likesCount", reader),
              hasLiked = hasLiked ?: throw Util.missingProperty("hasLiked", "hasLiked", reader),
              isLive = isLive as Boolean,
              show = show,
          )
      } else {
          // Use the synthetic constructor so that the class's own default fills isLive.
          val localConstructor: Constructor<NetworkEpisodeList> = this.constructorRef
              ?: NetworkEpisodeList::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              NetworkEpisodeShow::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Arguments follow the declared parameter order, followed by mask0 and a null marker.
          // The required-field checks still run here, so a missing title throws before any
          // instance is built.
          return localConstructor.newInstance(
              title ?: throw Util.missingProperty("title", "title", reader),
              uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
              episodeNo,
              description ?: throw Util.missingProperty("description", "description", reader),
              shortUrl ?: throw Util.missingProperty("shortUrl", "shortUrl", reader),
              episodeDuration ?: throw Util.missingProperty("episodeDuration", "episodeDuration",
              reader),
              epiDurationHumanRead ?: throw Util.missingProperty("epiDurationHumanRead",
              "epiDurationHumanRead", reader),
              featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl", "featuredImageUrl",
              reader),
              ac4AudioUrl ?: throw Util.missingProperty("ac4AudioUrl", "ac4AudioUrl", reader),
              audioUrl ?: throw Util.missingProperty("audioUrl", "audioUrl", reader),
              isDolbyAtmos ?: throw Util.missingProperty("isDolbyAtmos", "isDolbyAtmos", reader),
              likesCount ?: throw Util.missingProperty("likesCount", "likesCount", reader),
              hasLiked ?: throw Util.missingProperty("hasLiked", "hasLiked", reader),
              isLive,
              show,
              mask0,
              /* DefaultConstructorMarker */ null
          )
      }
  }

  /**
   * Writes every property in declaration order, whichever of them were present when the value was
   * read. A null value_ is rejected, so callers that need null support must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: NetworkEpisodeList?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("uniqueSlug")
      stringAdapter.toJson(writer, value_.uniqueSlug)
      writer.name("episodeNo")
      nullableIntAdapter.toJson(writer, value_.episodeNo)
      writer.name("description")
      stringAdapter.toJson(writer, value_.description)
      writer.name("shortUrl")
      stringAdapter.toJson(writer, value_.shortUrl)
      writer.name("episodeDuration")
      stringAdapter.toJson(writer, value_.episodeDuration)
      writer.name("epiDurationHumanRead")
      stringAdapter.toJson(writer, value_.epiDurationHumanRead)
      writer.name("featuredImageUrl")
      stringAdapter.toJson(writer, value_.featuredImageUrl)
      writer.name("ac4AudioUrl")
      stringAdapter.toJson(writer, value_.ac4AudioUrl)
      writer.name("audioUrl")
      stringAdapter.toJson(writer, value_.audioUrl)
      writer.name("isDolbyAtmos")
      booleanAdapter.toJson(writer, value_.isDolbyAtmos)
      writer.name("likesCount")
      intAdapter.toJson(writer, value_.likesCount)
      writer.name("hasLiked")
      booleanAdapter.toJson(writer, value_.hasLiked)
      writer.name("isLive")
      booleanAdapter.toJson(writer, value_.isLive)
      writer.name("show")
      showAdapter.toJson(writer, value_.show)
      writer.endObject()
  }

  /**
   * A fixed label for debugging; 40 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkEpisodeList").append(')') }
}
