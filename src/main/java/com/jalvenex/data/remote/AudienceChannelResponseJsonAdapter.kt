/*
 * Converts AudienceChannelResponse to and from a JSON object with the keys "data" and "success".
 * fromJson reads each key into a local variable and records which keys appeared in a bit mask. It
 * then builds the object either directly or through Kotlin's default-argument constructor, which
 * is looked up once and cached. toJson writes both keys in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class AudienceChannelResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AudienceChannelResponse>() {
  /**
   * Index order here matches the when branches in fromJson: 0 is "data" and 1 is "success".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "success")

  private val dataAdapter: JsonAdapter<AudienceData?> = moshi.adapter<AudienceData?>(AudienceData::class.java, emptySet(), "data")

  private val successAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "success")

  /**
   * Cached reflective handle to the default-argument constructor. It is volatile so a lookup done
   * on one thread is visible to others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AudienceChannelResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AudienceChannelResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AudienceChannelResponse {
    var data: AudienceData? = null
    var success: Boolean? = null
    // Starts with every bit set. Bit 0 is cleared when "data" is read and bit 1 when "success" is
    // read, so a bit still set marks a parameter that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other name. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          success = successAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys were seen. For example, {"data":{},"success":true} leaves mask0 = 0xfffffffc, so
    // the plain constructor receives every value.
    if (mask0 == 0xfffffffc.toInt()) {
      return AudienceChannelResponse(
        data = data,
        success = success,
      )
    } else {
      // A key is missing. For example, when only "data" is present, mask0 = 0xfffffffe with bit 1
      // still set, so success takes its declared default.
      val localConstructor: Constructor<AudienceChannelResponse> = this.constructorRef ?:
          AudienceChannelResponse::class.java.getDeclaredConstructor(AudienceData::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter that this constructor
      // requires.
      return localConstructor.newInstance(
        data,
        success,
        mask0,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AudienceChannelResponse?) {
    // A null top-level value is rejected, so callers must wrap the adapter with nullSafe() to
    // write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("success")
    successAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
