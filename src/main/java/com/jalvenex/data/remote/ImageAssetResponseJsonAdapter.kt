/*
 * Streams a JSON object into an ImageAssetResponse and back using Moshi. One nullable Int adapter
 * handles id, and one nullable String adapter is shared by all four string fields; both are looked
 * up once when the adapter is built. Every field is optional on input: absent keys stay null, a
 * repeated key keeps its last value, and unknown keys are skipped. Output writes all five names in
 * declaration order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for ImageAssetResponse.
 */
class ImageAssetResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageAssetResponse>() {
  /**
   * Position in this list is the index that selectName returns, so index 0 is id and index 4 is
   * platform.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "logoUrl",
      "headerDecorationUrl", "backgroundImageUrl", "platform")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "logoUrl")

  override fun fromJson(reader: JsonReader): ImageAssetResponse {
    var id: Int? = null
    var logoUrl: String? = null
    var headerDecorationUrl: String? = null
    var backgroundImageUrl: String? = null
    var platform: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlike the name branch in LanguagePreferenceJsonAdapter, no branch throws on a JSON null,
      // because every property here is nullable.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader)
        1 -> logoUrl = stringAdapter.fromJson(reader)
        2 -> headerDecorationUrl = stringAdapter.fromJson(reader)
        3 -> backgroundImageUrl = stringAdapter.fromJson(reader)
        4 -> platform = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageAssetResponse(
      id = id,
      logoUrl = logoUrl,
      headerDecorationUrl = headerDecorationUrl,
      backgroundImageUrl = backgroundImageUrl,
      platform = platform,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ImageAssetResponse?) {
    // Callers that may pass null must use nullSafe, which writes a JSON null instead of reaching
    // this check.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.name("headerDecorationUrl")
    stringAdapter.toJson(writer, value_.headerDecorationUrl)
    writer.name("backgroundImageUrl")
    stringAdapter.toJson(writer, value_.backgroundImageUrl)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ImageAssetResponse").append(')') }
}
