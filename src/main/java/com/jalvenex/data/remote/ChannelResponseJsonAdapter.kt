/*
 * Converts between JSON objects and ChannelResponse. fromJson reads the fields by name in any
 * order into local nullable variables. It throws when a present field is JSON null or a required
 * field is absent, and it records in an int mask whether languages and shows appeared. When both
 * appeared it calls the constructor directly; otherwise it calls the default-argument constructor
 * through reflection, caches that constructor in constructorRef, and lets the absent lists take
 * their declared defaults. toJson writes all eleven fields in a fixed order through the same
 * per-type adapters.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelResponse>() {
  /**
   * The order of names here fixes the index that selectName returns, and each when branch in
   * fromJson depends on that index, so reordering or inserting a name means renumbering the
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bannerImageUrl", "color",
      "deepUrl", "featuredImageUrl", "hasSubscribed", "shortUrl", "showCount", "languages", "shows",
      "title", "uniqueSlug")

  /**
   * One String adapter serves all seven string fields, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bannerImageUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasSubscribed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "showCount")

  private val listOfNetworkChannelLanguagesAdapter:
      JsonAdapter<List<NetworkChannelLanguages>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, NetworkChannelLanguages::class.java), emptySet(), "languages")

  private val listOfNetworkChannelShowAdapter:
      JsonAdapter<List<NetworkChannelShow>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, NetworkChannelShow::class.java), emptySet(), "shows")

  @Volatile
  private var constructorRef: Constructor<ChannelResponse>? = null

  override fun fromJson(reader: JsonReader): ChannelResponse {
    // Starts with all 32 bits set. Reading languages clears bit 7 and reading shows clears bit 8,
    // and every other bit stays set.
    var mask = -1
    var bannerImageUrlParam: String? = null
    var colorParam: String? = null
    var deepUrlParam: String? = null
    var featuredImageUrl: String? = null
    var hasSubscribed: Boolean? = null
    var shortUrlParam: String? = null
    var showCountParam: Int? = null
    var languages: List<NetworkChannelLanguages>? = null
    var shows: List<NetworkChannelShow>? = null
    var title: String? = null
    var uniqueSlug: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for a name that is not
      // listed.
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a JSON null value is rejected here with unexpectedNull. A
          // key that is absent is only reported after the loop, with missingProperty.
          bannerImageUrlParam = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bannerImageUrl", "bannerImageUrl", reader)
        }
        1 -> {
          colorParam = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
              reader)
        }
        2 -> {
          deepUrlParam = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepUrl",
              "deepUrl", reader)
        }
        3 -> {
          featuredImageUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("featuredImageUrl", "featuredImageUrl", reader)
        }
        4 -> {
          hasSubscribed = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasSubscribed", "hasSubscribed", reader)
        }
        5 -> {
          shortUrlParam = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortUrl",
              "shortUrl", reader)
        }
        6 -> {
          showCountParam = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showCount",
              "showCount", reader)
        }
        7 -> {
          languages = listOfNetworkChannelLanguagesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("languages", "languages", reader)
          // Bit 7 matches the position of languages among the constructor parameters; clearing it
          // makes Kotlin's default-argument constructor take the passed value instead of the
          // default.
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          shows = listOfNetworkChannelShowAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shows", "shows", reader)
          // Bit 8 matches the position of shows among the constructor parameters, and clearing it
          // works the same way as for languages.
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        10 -> {
          uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
              "uniqueSlug", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe7f is -1 with bits 7 and 8 cleared, so it matches only when both lists were read,
    // and then the casts below cannot see null. If only languages was read, the mask is
    // 0xffffff7f, the test fails, and the slow path runs with bit 8 still set.
    if (mask == 0xfffffe7f.toInt()) {
      // Both languages and shows were read, so the constructor can be called directly.
      return ChannelResponse(
          bannerImageUrl = bannerImageUrlParam
              ?: throw Util.missingProperty("bannerImageUrl", "bannerImageUrl", reader),
          color = colorParam ?: throw Util.missingProperty("color", "color", reader),
          deepUrl = deepUrlParam ?: throw Util.missingProperty("deepUrl", "deepUrl", reader),
          featuredImageUrl = featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl",
              "featuredImageUrl", reader),
          hasSubscribed = hasSubscribed ?: throw Util.missingProperty("hasSubscribed",
              "hasSubscribed", reader),
          shortUrl = shortUrlParam ?: throw Util.missingProperty("shortUrl", "shortUrl", reader),
          showCount = showCountParam ?: throw Util.missingProperty("showCount", "showCount",
              reader),
          languages = languages as List<NetworkChannelLanguages>,
          shows = shows as List<NetworkChannelShow>,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader)
      )
    } else {
      // Slow path, not all args are given, so call constructor with default values
      val localConstructor = constructorRef ?: ChannelResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          List::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching the constructor lets later slow-path calls skip the reflective lookup.
        constructorRef = it
      }

      // The thirteen slots match the looked-up signature: the eleven properties in declaration
      // order, the mask at index 11, and null for the DefaultConstructorMarker at index 12.
      // languages or shows may be null here, but their still-set mask bits make the constructor
      // ignore those slots and use the defaults.
      val objectsArray = arrayOfNulls<Any>(13).apply {
        //0 - bannerImage
        this[0] = bannerImageUrlParam ?: throw Util.missingProperty("bannerImageUrl",
            "bannerImageUrl", reader)
        //1 - color
        this[1] = colorParam ?: throw Util.missingProperty("color", "color", reader)
        //2 - deepUrl
        this[2] = deepUrlParam ?: throw Util.missingProperty("deepUrl", "deepUrl", reader)
        //3 - featuredImage
        this[3] = featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl",
            "featuredImageUrl", reader)
        //4 - hasSubscribed
        this[4] = hasSubscribed ?: throw Util.missingProperty("hasSubscribed", "hasSubscribed",
            reader)
        //5 - shortUrl
        this[5] = shortUrlParam ?: throw Util.missingProperty("shortUrl", "shortUrl", reader)
        //6 - showCount
        this[6] = showCountParam ?: throw Util.missingProperty("showCount", "showCount", reader)
        //7 - languages
        this[7] = languages
        //8 - shows
        this[8] = shows
        //9 - title
        this[9] = title ?: throw Util.missingProperty("title", "title", reader)
        //10 - uniqueSlug
        this[10] = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader)
        //11 - mask
        this[11] = mask
        //12 - DefaultConstructorMarker
        this[12] = null
      }

      // The array is spread as varargs. An exception thrown inside the constructor reaches the
      // caller wrapped in InvocationTargetException by Java reflection.
      return localConstructor.newInstance(*objectsArray)
    }
  }

  /**
   * Writes one JSON object with the names in the same order as options, so output from this method
   * read back by fromJson takes the fast path.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelResponse?) {
    // A null value fails at once; a caller that wants null written must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bannerImageUrl")
    stringAdapter.toJson(writer, value_.bannerImageUrl)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("deepUrl")
    stringAdapter.toJson(writer, value_.deepUrl)
    writer.name("featuredImageUrl")
    stringAdapter.toJson(writer, value_.featuredImageUrl)
    writer.name("hasSubscribed")
    booleanAdapter.toJson(writer, value_.hasSubscribed)
    writer.name("shortUrl")
    stringAdapter.toJson(writer, value_.shortUrl)
    writer.name("showCount")
    intAdapter.toJson(writer, value_.showCount)
    writer.name("languages")
    listOfNetworkChannelLanguagesAdapter.toJson(writer, value_.languages)
    writer.name("shows")
    listOfNetworkChannelShowAdapter.toJson(writer, value_.shows)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("uniqueSlug")
    stringAdapter.toJson(writer, value_.uniqueSlug)
    writer.endObject()
  }

  /**
   * 37 is exactly the length of the text built here, so the builder never grows.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ChannelResponse").append(')')
  }
}
