/*
 * Converts a LiveShowItem to and from a JSON object for Moshi. The constructor resolves one
 * adapter for each distinct property type from the Moshi instance. fromJson reads the object's
 * names one at a time, matches each against options by index, and keeps the decoded values in
 * local nullable holders. It builds the item only after endObject, once every required value has
 * been checked. toJson writes the twelve names in a fixed order through the same adapters, and
 * failures report the JSON name and reader path through Moshi's Util helpers.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for LiveShowItem. The JSON name "rj" maps to the property rj. Only finishTime may
 * be null or absent; every other field is required.
 */
class LiveShowItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveShowItem>() {
  /**
   * Each name's position in this list is its branch number in fromJson's when, so "beginTime" is
   * 9. Inserting or reordering a name shifts every later branch, and both places must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "currentSlug", "title", "rj", "description", "language", "featuredImageUrl",
      "bannerImageUrl", "fullImageUrl", "beginTime", "finishTime", "deepUrl")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This one adapter is reused for all eight String properties, so a String lookup happens once
   * per adapter instance.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currentSlug")

  /**
   * The parameterized List<LiveShowRjs> type lets Moshi pick a collection adapter that decodes
   * each element with the LiveShowRjs adapter.
   */
  private val rjsAdapter: JsonAdapter<List<LiveShowRjs>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LiveShowRjs::class.java),
      emptySet(), "rj")

  /**
   * Long::class.java is the primitive long, so a JSON null here is not accepted as a value;
   * finishTime uses the boxed type instead.
   */
  private val beginTimeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "beginTime")

  /**
   * The boxed Long lets a JSON null decode to Kotlin null instead of failing.
   */
  private val finishTimeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "finishTime")

  /**
   * Fields may arrive in any order, and a repeated name overwrites the earlier value, so the last
   * one wins. A required field that is present but null fails inside the loop with unexpectedNull.
   * One that is absent fails after endObject with missingProperty.
   */
  override fun fromJson(reader: JsonReader): LiveShowItem {
    // The holders start as null so that, after the loop, a name that never appeared can be told
    // apart from one that was decoded.
    var id: Int? = null
    var currentSlug: String? = null
    var title: String? = null
    var rjs: List<LiveShowRjs>? = null
    var description: String? = null
    var language: String? = null
    var featuredImageUrl: String? = null
    var bannerImageUrl: String? = null
    var fullImageUrl: String? = null
    var beginTime: Long? = null
    var finishTime: Long? = null
    var deepUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 when the name is not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // When selectName returns -1 it leaves the name unconsumed, so skipName must run first.
          // skipValue then discards the whole value, including nested objects or arrays.
          reader.skipValue()
        }
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          currentSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentSlug",
              "currentSlug", reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        3 -> {
          rjs = rjsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rj", "rj", reader)
        }
        4 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        5 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        6 -> {
          featuredImageUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("featuredImageUrl", "featuredImageUrl", reader)
        }
        7 -> {
          bannerImageUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bannerImageUrl", "bannerImageUrl", reader)
        }
        8 -> {
          fullImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullImageUrl",
              "fullImageUrl", reader)
        }
        9 -> {
          beginTime = beginTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beginTime",
              "beginTime", reader)
        }
        10 -> {
          // There is no null check here, so a JSON null and a missing key both leave finishTime
          // null, and the item is built with that null.
          finishTime = finishTimeAdapter.fromJson(reader)
        }
        11 -> {
          deepUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepUrl",
              "deepUrl", reader)
        }
      }
    }
    reader.endObject()
    // The missing checks run in argument order, so if both id and title are absent, the error
    // names id.
    return LiveShowItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        currentSlug = currentSlug ?: throw Util.missingProperty("currentSlug", "currentSlug",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        rj = rjs ?: throw Util.missingProperty("rj", "rj", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        featuredImageUrl = featuredImageUrl ?: throw
            Util.missingProperty("featuredImageUrl", "featuredImageUrl", reader),
        bannerImageUrl = bannerImageUrl ?: throw Util.missingProperty("bannerImageUrl",
            "bannerImageUrl", reader),
        fullImageUrl = fullImageUrl ?: throw Util.missingProperty("fullImageUrl", "fullImageUrl",
            reader),
        beginTime = beginTime ?: throw Util.missingProperty("beginTime", "beginTime", reader),
        finishTime = finishTime,
        deepUrl = deepUrl ?: throw Util.missingProperty("deepUrl", "deepUrl", reader)
    )
  }

  /**
   * Every property is written on each call, including finishTime. How a null finishTime appears in
   * the output is left to the boxed adapter and the writer's own null settings.
   */
  override fun toJson(writer: JsonWriter, value_: LiveShowItem?) {
    // A null root value is rejected here; a caller that needs nulls wraps this adapter with
    // nullSafe, which handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("currentSlug")
    stringAdapter.toJson(writer, value_.currentSlug)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("rj")
    rjsAdapter.toJson(writer, value_.rj)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("featuredImageUrl")
    stringAdapter.toJson(writer, value_.featuredImageUrl)
    writer.name("bannerImageUrl")
    stringAdapter.toJson(writer, value_.bannerImageUrl)
    writer.name("fullImageUrl")
    stringAdapter.toJson(writer, value_.fullImageUrl)
    writer.name("beginTime")
    beginTimeAdapter.toJson(writer, value_.beginTime)
    writer.name("finishTime")
    finishTimeAdapter.toJson(writer, value_.finishTime)
    writer.name("deepUrl")
    stringAdapter.toJson(writer, value_.deepUrl)
    writer.endObject()
  }

  /**
   * The capacity 34 equals the finished length: 21 characters of prefix, 12 for the class name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("LiveShowItem").append(')')
  }
}
