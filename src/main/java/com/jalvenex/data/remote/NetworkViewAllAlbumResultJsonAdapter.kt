package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkViewAllAlbumResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkViewAllAlbumResult>() {
  /**
   * selectName returns the position of a name in this list, so the order here fixes the branch
   * numbers in fromJson. Reordering the list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type",
      "uniqueSlug", "sequence", "language", "fullLanguage", "featuredImageUrl", "category",
      "dolbyAssets")

  /**
   * Shared by id and sequence. The string adapter below is shared by all seven String fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Declared nullable, so a missing or null dolbyAssets is allowed.
   */
  private val dolbyItemAdapter: JsonAdapter<NetworkDashboardDolbyItem?> =
      moshi.adapter(NetworkDashboardDolbyItem::class.java, emptySet(), "dolbyAssets")

  override fun fromJson(reader: JsonReader): NetworkViewAllAlbumResult {
    // Every local starts as null so that, after the loop, a key that never appeared can be
    // detected and reported.
    var id: Int? = null
    var title: String? = null
    var type: String? = null
    var uniqueSlug: String? = null
    var sequence: Int? = null
    var language: String? = null
    var fullLanguage: String? = null
    var featuredImageUrl: String? = null
    var category: String? = null
    var dolbyAssets: NetworkDashboardDolbyItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1. A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here through unexpectedNull, while an absent key fails later
        // through missingProperty. For example, {"id":null} throws at this line, but {} throws
        // only when the object is built.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("uniqueSlug", "uniqueSlug", reader)
        4 -> sequence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequence",
            "sequence", reader)
        5 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        6 -> fullLanguage = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fullLanguage", "fullLanguage", reader)
        7 -> featuredImageUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("featuredImageUrl", "featuredImageUrl", reader)
        8 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        // No null check here, because null is a valid value for this field.
        9 -> dolbyAssets = dolbyItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // At this point each required local must be set, or missingProperty names the first absent one
    // in the order below.
    return NetworkViewAllAlbumResult(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
        sequence = sequence ?: throw Util.missingProperty("sequence", "sequence", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        fullLanguage = fullLanguage ?: throw Util.missingProperty("fullLanguage", "fullLanguage",
            reader),
        featuredImageUrl = featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl",
            "featuredImageUrl", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        dolbyAssets = dolbyAssets
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkViewAllAlbumResult?) {
    // Only non-null values are accepted. Callers needing null output must use the nullSafe()
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // dolbyAssets is always written, even when null; its output is left to dolbyItemAdapter.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("uniqueSlug")
    stringAdapter.toJson(writer, value.uniqueSlug)
    writer.name("sequence")
    intAdapter.toJson(writer, value.sequence)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("fullLanguage")
    stringAdapter.toJson(writer, value.fullLanguage)
    writer.name("featuredImageUrl")
    stringAdapter.toJson(writer, value.featuredImageUrl)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("dolbyAssets")
    dolbyItemAdapter.toJson(writer, value.dolbyAssets)
    writer.endObject()
  }

  /**
   * The capacity 47 is the exact length of the result: "GeneratedJsonAdapter(" has 21 characters,
   * the class name has 25, and ")" has 1.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NetworkViewAllAlbumResult").append(')')
    }
}
