/*
 * Converts SearchResult objects to and from JSON objects with Moshi, matching the eight keys by
 * name. fromJson reads keys in any order into local variables and rejects an explicit null or an
 * absent key for each required string. It records in a bit mask whether isLive appeared, and the
 * mask picks between the plain constructor and a reflectively found defaults-aware one, which
 * constructorRef caches. toJson writes every property back in a fixed order through the same three
 * delegate adapters.
 */
package com.jalvenex.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SearchResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchResult>() {
  /**
   * selectName returns a key's index in this list, so the branches 0 to 7 in fromJson depend on
   * this exact order of keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uniqueSlug", "showSlug",
      "showName", "title", "featuredImageUrl", "type", "language", "isLive")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uniqueSlug")

  /**
   * This is kept apart from stringAdapter because showSlug and showName may hold null; fields read
   * through stringAdapter become required only through the null checks after each read.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "showSlug")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isLive")

  @Volatile
  private var constructorRef: Constructor<SearchResult>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchResult").append(')') }

  override fun fromJson(reader: JsonReader): SearchResult {
    var uniqueSlug: String? = null
    var showSlug: String? = null
    var showName: String? = null
    var title: String? = null
    var featuredImageUrl: String? = null
    var type: String? = null
    var language: String? = null
    var isLive: Boolean? = null
    // Every bit starts set, which means "use the default". Only bit 7 (0x80), the one for isLive,
    // is ever cleared, and that happens when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value. An explicit null fails here with
          // unexpectedNull, while an absent key fails later with missingProperty.
          uniqueSlug = stringAdapter.fromJson(reader)
          if (uniqueSlug == null) {
            throw Util.unexpectedNull("uniqueSlug", "uniqueSlug", reader)
          }
        }
        1 -> showSlug = nullableStringAdapter.fromJson(reader)
        2 -> showName = nullableStringAdapter.fromJson(reader)
        3 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        4 -> {
          featuredImageUrl = stringAdapter.fromJson(reader)
          if (featuredImageUrl == null) {
            throw Util.unexpectedNull("featuredImageUrl", "featuredImageUrl", reader)
          }
        }
        5 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        6 -> {
          language = stringAdapter.fromJson(reader)
          if (language == null) {
            throw Util.unexpectedNull("language", "language", reader)
          }
        }
        7 -> {
          // isLive accepts null, so the key's presence clears the mask bit even when its value is
          // null.
          isLive = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
      }
    }
    reader.endObject()
    // If the JSON sets isLive to null, mask0 becomes 0xFFFFFF7F and this branch runs with isLive =
    // null. If isLive is omitted, mask0 stays -1, and the else branch lets the constructor supply
    // its default.
    if (mask0 == 0xFFFFFF7F.toInt()) {
      // All parameters with defaults are assigned to or absent, call the constructor directly
      return SearchResult(
          uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
          showSlug = showSlug,
          showName = showName,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          featuredImageUrl = featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl",
              "featuredImageUrl",
              reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          language = language ?: throw Util.missingProperty("language", "language", reader),
          isLive = isLive
      )
    } else {
      // Reflectively invoke the synthetic constructor that has default arguments support from Kotlin
      val constructor: Constructor<SearchResult> = this.constructorRef ?:
          SearchResult::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask and null fill the Int and marker parameters looked up above. The Kotlin
      // default-arguments constructor reads bit 7 of the mask to decide whether to replace the
      // isLive passed in with its default.
      return constructor.newInstance(
          uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
          showSlug,
          showName,
          title ?: throw Util.missingProperty("title", "title", reader),
          featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl", "featuredImageUrl", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          language ?: throw Util.missingProperty("language", "language", reader),
          isLive,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchResult?) {
    // Null input is refused here; callers that need nullable output wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written every time, in the same order as options. showSlug, showName and
    // isLive go through adapters that accept null.
    writer.beginObject()
    writer.name("uniqueSlug")
    stringAdapter.toJson(writer, value_.uniqueSlug)
    writer.name("showSlug")
    nullableStringAdapter.toJson(writer, value_.showSlug)
    writer.name("showName")
    nullableStringAdapter.toJson(writer, value_.showName)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("featuredImageUrl")
    stringAdapter.toJson(writer, value_.featuredImageUrl)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("isLive")
    booleanAdapter.toJson(writer, value_.isLive)
    writer.endObject()
  }
}
