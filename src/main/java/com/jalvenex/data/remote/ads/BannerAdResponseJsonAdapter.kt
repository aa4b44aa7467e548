/*
 * Reads and writes BannerAdResponse as a JSON object with eight string keys. fromJson matches each
 * key against a fixed option list, keeps the values in nullable locals and skips unknown keys.
 * Only after the object closes does it build the instance, failing on any required key that never
 * appeared. targetType is the one key allowed to be null or missing, and toJson writes all eight
 * keys in a fixed order.
 */
package com.jalvenex.data.remote.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerAdResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BannerAdResponse>() {
  /**
   * Positions here are the indices selectName returns, matching branches 0 through 7 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uniqueSlug", "title", "details",
      "bannerImageUrl", "actionType", "targetType", "actionContent", "providerLogoUrl")

  /**
   * Used for the seven required keys; a JSON null read through it is rejected by the elvis throws
   * in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uniqueSlug")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "targetType")

  override fun fromJson(reader: JsonReader): BannerAdResponse {
    var uniqueSlug: String? = null
    var title: String? = null
    var details: String? = null
    var bannerImageUrl: String? = null
    var actionType: String? = null
    var targetType: String? = null
    var actionContent: String? = null
    var providerLogoUrl: String? = null
    reader.beginObject()
    // A key repeated in the input is read again, and the later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails at once with unexpectedNull, before the rest
        // of the object is read. For example, {"title":null} throws in the title branch.
        0 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
            "uniqueSlug", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> details = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        3 -> bannerImageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bannerImageUrl", "bannerImageUrl", reader)
        4 -> actionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType",
            "actionType", reader)
        // Null and absent both leave targetType null, and neither is an error.
        5 -> targetType = nullableStringAdapter.fromJson(reader)
        6 -> actionContent = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("actionContent", "actionContent", reader)
        7 -> providerLogoUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("providerLogoUrl", "providerLogoUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order, so when several required keys are absent the error names
    // the first one in this list; for {} that is uniqueSlug.
    return BannerAdResponse(
        uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader),
        bannerImageUrl = bannerImageUrl ?: throw Util.missingProperty("bannerImageUrl",
            "bannerImageUrl", reader),
        actionType = actionType ?: throw Util.missingProperty("actionType", "actionType", reader),
        targetType = targetType,
        actionContent = actionContent ?: throw Util.missingProperty("actionContent", "actionContent",
            reader),
        providerLogoUrl = providerLogoUrl ?:
            throw Util.missingProperty("providerLogoUrl", "providerLogoUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BannerAdResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uniqueSlug")
    stringAdapter.toJson(writer, value.uniqueSlug)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("details")
    stringAdapter.toJson(writer, value.details)
    writer.name("bannerImageUrl")
    stringAdapter.toJson(writer, value.bannerImageUrl)
    writer.name("actionType")
    stringAdapter.toJson(writer, value.actionType)
    writer.name("targetType")
    nullableStringAdapter.toJson(writer, value.targetType)
    writer.name("actionContent")
    stringAdapter.toJson(writer, value.actionContent)
    writer.name("providerLogoUrl")
    stringAdapter.toJson(writer, value.providerLogoUrl)
    writer.endObject()
  }

  /**
   * Capacity 38 equals the length of the returned text: 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BannerAdResponse").append(')') }
}
