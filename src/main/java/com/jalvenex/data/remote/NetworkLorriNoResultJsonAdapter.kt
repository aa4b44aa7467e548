/*
 * Converts between JSON objects and NetworkLorriNoResult instances using Moshi's streaming reader
 * and writer. fromJson walks the object once. It matches each key against a prepared options
 * table, keeps the decoded value in a local, and builds the result only after the object closes.
 * Eleven of the twelve fields are required and may not be null, while dolbyAssets may be absent or
 * null. toJson writes all twelve keys in a fixed order through the same delegate adapters, which
 * are obtained once from the Moshi instance at construction.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkLorriNoResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkLorriNoResult>() {
  /**
   * selectName returns the position of the matched key in this list, so this order must match the
   * numbered branches in fromJson: id is 0, category is 10, dolbyAssets is 11. Inserting a key in
   * the middle would shift every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type", "uniqueSlug",
      "featuredImageUrl", "isLive", "fullLanguage", "showSlug", "showName", "language", "category",
      "dolbyAssets")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One delegate per value type is shared by every field of that type, so this adapter serves all
   * nine string fields even though it was requested under the name title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isLive")

  private val dolbyItemAdapter: JsonAdapter<NetworkDashboardDolbyItem?> =
      moshi.adapter(NetworkDashboardDolbyItem::class.java, emptySet(), "dolbyAssets")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NetworkLorriNoResult").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkLorriNoResult {
    // Locals start as null so that, after the loop, null means the key never appeared. A key
    // repeated in the input overwrites the earlier value, so the last occurrence wins.
    var id: Int? = null
    var title: String? = null
    var type: String? = null
    var uniqueSlug: String? = null
    var featuredImageUrl: String? = null
    var isLive: Boolean? = null
    var fullLanguage: String? = null
    var showSlug: String? = null
    var showName: String? = null
    var language: String? = null
    var category: String? = null
    var dolbyAssets: NetworkDashboardDolbyItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required field fails at once with unexpectedNull instead of waiting
          // for the missing-property check; for example {"id": null} throws here.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        3 -> {
          uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
              "uniqueSlug", reader)
        }
        4 -> {
          featuredImageUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("featuredImageUrl", "featuredImageUrl", reader)
        }
        5 -> {
          isLive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive", "isLive",
              reader)
        }
        6 -> {
          fullLanguage = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fullLanguage", "fullLanguage", reader)
        }
        7 -> {
          showSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showSlug",
              "showSlug", reader)
        }
        8 -> {
          showName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showName",
              "showName", reader)
        }
        9 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        10 -> {
          category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
              "category", reader)
        }
        11 -> {
          // dolbyAssets is the only field without a null check, so an explicit null and a missing
          // key both leave it null in the result.
          dolbyAssets = dolbyItemAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader positioned for whatever reads after
    // this object.
    reader.endObject()
    // A required local that is still null here means its key was absent. The first such field in
    // argument order raises missingProperty, so an object lacking both id and title reports id.
    return NetworkLorriNoResult(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader),
      uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
      featuredImageUrl = featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl",
          "featuredImageUrl", reader),
      isLive = isLive ?: throw Util.missingProperty("isLive", "isLive", reader),
      fullLanguage = fullLanguage ?: throw Util.missingProperty("fullLanguage", "fullLanguage",
          reader),
      showSlug = showSlug ?: throw Util.missingProperty("showSlug", "showSlug", reader),
      showName = showName ?: throw Util.missingProperty("showName", "showName", reader),
      language = language ?: throw Util.missingProperty("language", "language", reader),
      category = category ?: throw Util.missingProperty("category", "category", reader),
      dolbyAssets = dolbyAssets
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkLorriNoResult?) {
    // This adapter rejects a null value itself; callers that must write null need the nullSafe
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("uniqueSlug")
    stringAdapter.toJson(writer, value_.uniqueSlug)
    writer.name("featuredImageUrl")
    stringAdapter.toJson(writer, value_.featuredImageUrl)
    writer.name("isLive")
    booleanAdapter.toJson(writer, value_.isLive)
    writer.name("fullLanguage")
    stringAdapter.toJson(writer, value_.fullLanguage)
    writer.name("showSlug")
    stringAdapter.toJson(writer, value_.showSlug)
    writer.name("showName")
    stringAdapter.toJson(writer, value_.showName)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("dolbyAssets")
    // dolbyAssets is handed to the delegate as it is, including null, so how a null value appears
    // in the output depends on the delegate Moshi returned.
    dolbyItemAdapter.toJson(writer, value_.dolbyAssets)
    writer.endObject()
  }
}
