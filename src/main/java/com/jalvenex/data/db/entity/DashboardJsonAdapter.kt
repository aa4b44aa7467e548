/*
 * Reads and writes a Dashboard as a JSON object through Moshi. fromJson collects each known key
 * into a local variable and skips unknown keys, then builds the Dashboard once the object closes;
 * toJson writes all thirteen keys in a fixed order. Eight keys (slug, showSlug, title, name,
 * showName, language, type, dolbyIconUrl) must be present and non-null, while isLive, imageUrl,
 * dolbyName, fullLanguage and category may be null or missing. The three value adapters are
 * fetched from the Moshi instance once, at construction, and reused for every call.
 */
package com.jalvenex.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DashboardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Dashboard>() {
  /**
   * selectName returns a key's position in this list, so this order must match the numbered
   * branches in fromJson; reordering names without renumbering would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug",
      "showSlug", "title", "name", "showName", "language", "type", "isLive", "imageUrl",
      "dolbyName", "fullLanguage", "category", "dolbyIconUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

  /**
   * Uses the boxed Boolean type, so the adapter is declared nullable and its result is stored
   * without a null check.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isLive")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * Capacity 31 equals the length of the returned text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Dashboard").append(')')
  }

  override fun fromJson(reader: JsonReader): Dashboard {
    reader.beginObject()
    var slug: String? = null
    var showSlug: String? = null
    var title: String? = null
    var name: String? = null
    var showName: String? = null
    var language: String? = null
    var type: String? = null
    var isLive: Boolean? = null
    var imageUrl: String? = null
    var dolbyName: String? = null
    var fullLanguage: String? = null
    var category: String? = null
    var dolbyIconUrl: String? = null
    while (reader.hasNext()) {
      // A key that appears twice overwrites its earlier value, so the last occurrence wins. For
      // required keys, an explicit JSON null throws unexpectedNull at once, which is distinct from
      // a missing key, detected only after the loop.
      when (reader.selectName(options)) {
        0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        1 -> showSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showSlug",
            "showSlug", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        4 -> showName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showName",
            "showName", reader)
        5 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        6 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        7 -> isLive = booleanAdapter.fromJson(reader)
        // For optional strings, a null or absent value leaves the variable null, and that null
        // passes straight into the Dashboard.
        8 -> imageUrl = nullableStringAdapter.fromJson(reader)
        9 -> dolbyName = nullableStringAdapter.fromJson(reader)
        10 -> fullLanguage = nullableStringAdapter.fromJson(reader)
        11 -> category = nullableStringAdapter.fromJson(reader)
        12 -> dolbyIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dolbyIconUrl",
            "dolbyIconUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here was never seen, so missingProperty throws; for example
    // {"slug":"a","extra":1} skips extra, then fails on showSlug, the first unset required
    // argument in order.
    return Dashboard(
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        showSlug = showSlug ?: throw Util.missingProperty("showSlug", "showSlug", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        showName = showName ?: throw Util.missingProperty("showName", "showName", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        isLive = isLive,
        imageUrl = imageUrl,
        dolbyName = dolbyName,
        fullLanguage = fullLanguage,
        category = category,
        dolbyIconUrl = dolbyIconUrl ?: throw Util.missingProperty("dolbyIconUrl", "dolbyIconUrl", reader)
    )
  }

  /**
   * A null Dashboard is rejected; to write nullable values, callers must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Dashboard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("showSlug")
    stringAdapter.toJson(writer, value_.showSlug)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("showName")
    stringAdapter.toJson(writer, value_.showName)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("isLive")
    booleanAdapter.toJson(writer, value_.isLive)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("dolbyName")
    nullableStringAdapter.toJson(writer, value_.dolbyName)
    writer.name("fullLanguage")
    nullableStringAdapter.toJson(writer, value_.fullLanguage)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("dolbyIconUrl")
    stringAdapter.toJson(writer, value_.dolbyIconUrl)
    writer.endObject()
  }
}
