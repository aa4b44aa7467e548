/*
 * Converts AudienceData to and from a JSON object with keys "mode", "total", "channel_exist" and
 * "users", mapping "channel_exist" onto channelExist. fromJson makes one pass over the object's
 * names and records each seen key as a cleared bit in a mask. It then picks either the plain
 * constructor or a cached default-argument constructor. toJson writes the four keys in that same
 * order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class AudienceDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AudienceData>() {
  /**
   * Indices 0 to 3 here select the when branches in fromJson, so reordering this list would send
   * values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mode", "total", "channel_exist",
      "users")

  /**
   * One adapter serves both mode and total, since both are nullable Int.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "mode")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "channelExist")

  /**
   * Built from a parameterized List<String> type so that each element is read as a String.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "users")

  /**
   * The reflective lookup of the default-argument constructor happens once and is then reused. The
   * field is volatile so the cached handle is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<AudienceData>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AudienceData").append(')')
  }

  override fun fromJson(reader: JsonReader): AudienceData {
    var mode: Int? = null
    var total: Int? = null
    var channelExist: Boolean? = null
    var users: List<String>? = null
    // Bits 0 to 3 stand for mode, total, channelExist and users. Each read clears its bit, and a
    // bit still set means that property uses its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Names not in options return -1 and are skipped together with their value. A duplicate key
      // overwrites the earlier read.
      when (reader.selectName(options)) {
        0 -> {
          mode = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          total = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          channelExist = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          users = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits are cleared, so every key was present, as in
    // {"mode":1,"total":2,"channel_exist":true,"users":[]}.
    if (mask0 == 0xfffffff0.toInt()) {
      return AudienceData(
        mode = mode,
        total = total,
        channelExist = channelExist,
        users = users,
      )
    } else {
      // Otherwise, for example when "users" is missing, mask0 = 0xfffffff8 with bit 3 set, and the
      // default-argument constructor fills users with its declared default.
      val localConstructor: Constructor<AudienceData> = this.constructorRef ?:
          AudienceData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The mask is passed as the int after the four values, and null fills the marker parameter.
      return localConstructor.newInstance(
        mode,
        total,
        channelExist,
        users,
        mask0,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AudienceData?) {
    // Null values are refused here; wrap the adapter with nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mode")
    intAdapter.toJson(writer, value_.mode)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("channel_exist")
    booleanAdapter.toJson(writer, value_.channelExist)
    writer.name("users")
    listOfStringAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}
