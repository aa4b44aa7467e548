/*
 * Turns SubscribeShowsDolbyAssets into a JSON object with keys name, iconUrl and favIconUrl, and
 * back, using one String adapter for all three values. Reading gathers each key into a nullable
 * local and checks only after the object closes that none is missing; writing emits the keys in a
 * fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribeShowsDolbyAssetsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscribeShowsDolbyAssets>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "iconUrl", "favIconUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): SubscribeShowsDolbyAssets {
    var name: String? = null
    var iconUrl: String? = null
    var favIconUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows options: 0 is name, 1 is iconUrl, 2 is favIconUrl and -1 is an unknown
      // key. A repeated key overwrites the earlier value, and a JSON null throws at once.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
            "iconUrl", reader)
        2 -> favIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favIconUrl",
            "favIconUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object leaves its local null, so this throws an error naming that
    // key.
    return SubscribeShowsDolbyAssets(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
        favIconUrl = favIconUrl ?: throw Util.missingProperty("favIconUrl", "favIconUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubscribeShowsDolbyAssets?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.name("favIconUrl")
    stringAdapter.toJson(writer, value.favIconUrl)
    writer.endObject()
  }

  /**
   * 47 is the exact length of the result: 21 for the prefix, 25 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SubscribeShowsDolbyAssets").append(')') }
}
