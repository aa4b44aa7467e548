/*
 * Converts User objects to and from JSON objects with six named fields, passing each value to
 * Moshi adapters for Int, String, Long and Boolean that are fetched once at construction. Parsing
 * stores fields in nullable locals as they arrive in any order and skips unknown names. The User
 * is built only after the object closes, so every field must appear with a non-null value. Writing
 * emits all six fields in a fixed order.
 */
package com.jalvenex.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<User>() {

  /**
   * The index of each name is the branch number in fromJson, so reordering this table means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
          "id",
          "userName",
          "msg",
          "dateTime",
          "isMute",
          "isBroadcaster",
  )

  
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
          "id")

  
  /**
   * One instance serves both userName and msg.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
          emptySet(), "userName")

  
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
          "dateTime")

  
  /**
   * One instance serves both isMute and isBroadcaster.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
          emptySet(), "isMute")

  override fun fromJson(reader: JsonReader): User {
    var id: Int? = null
    var userName: String? = null
    var msg: String? = null
    var dateTime: Long? = null
    var isMute: Boolean? = null
    var isBroadcaster: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here at once instead of counting as missing, and a repeated
        // name overwrites the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> userName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userName", "userName", reader)
        2 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg",
            reader)
        3 -> dateTime = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dateTime", "dateTime", reader)
        4 -> isMute = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isMute", "isMute", reader)
        5 -> isBroadcaster = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isBroadcaster", "isBroadcaster", reader)
      }
    }
    reader.endObject()
    // A field never seen leaves its local null, so an object that lacks only dateTime still fails
    // here with a missing-property error.
    return User(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
        msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
        dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader),
        isMute = isMute ?: throw Util.missingProperty("isMute", "isMute", reader),
        isBroadcaster = isBroadcaster ?: throw Util.missingProperty("isBroadcaster",
            "isBroadcaster", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order follows the options table no matter what order the input used.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("userName")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.name("dateTime")
    longAdapter.toJson(writer, value_.dateTime)
    writer.name("isMute")
    booleanAdapter.toJson(writer, value_.isMute)
    writer.name("isBroadcaster")
    booleanAdapter.toJson(writer, value_.isBroadcaster)
    writer.endObject()
  }

  /**
   * The capacity of 26 is exactly the length of the result: 21 characters for the prefix, 4 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }
}
