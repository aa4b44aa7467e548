/*
 * Converts Comment objects to and from JSON with Moshi. fromJson reads the six known keys through
 * per-type delegate adapters and skips any other key. It also keeps a bit mask of which of the two
 * Boolean fields appeared. If both appeared, it calls the Comment constructor directly; otherwise
 * it uses a cached reflective constructor that takes the mask, so the missing fields get their
 * declared defaults. toJson always writes all six keys in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CommentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Comment>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so the
   * order must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "message",
      "isEdit", "isEditView", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The boxed Boolean type lets JSON null be read as a Kotlin null for isEdit and isEditView.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEdit")

  private val userDetailsAdapter: JsonAdapter<UserDetails?> =
      moshi.adapter(UserDetails::class.java, emptySet(), "user")

  /**
   * This caches the result of the first reflective lookup. If two threads race, both look up the
   * same constructor, so either write is fine.
   */
  @Volatile
  private var constructorRef: Constructor<Comment>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Comment").append(')') }

  override fun fromJson(reader: JsonReader): Comment {
    var id: String? = null
    var createdAt: String? = null
    var message: String? = null
    var isEdit: Boolean? = null
    var isEditView: Boolean? = null
    var user: UserDetails? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string throws here, while an absent key is caught
        // only after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> createdAt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
        2 -> message = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("message", "message", reader)
        3 -> {
          isEdit = booleanAdapter.fromJson(reader)
          // This clears bit 3, the parameter index of isEdit, even when the value is JSON null, so
          // an explicit null replaces the default. For example, -1 and 0xfffffff7 gives
          // 0xfffffff7.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isEditView = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          user = userDetailsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 means bits 3 and 4 are both cleared. If only isEdit was present, the mask stays
    // 0xfffffff7 and the reflective branch runs.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Comment(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        isEdit = isEdit,
        isEditView = isEditView,
        user = user
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      this.constructorRef = this.constructorRef ?:
          Comment::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          UserDetails::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // The mask argument tells the synthetic constructor which arguments to replace with
      // defaults. The trailing null fills the marker parameter.
      return constructorRef!!.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          message ?: throw Util.missingProperty("message", "message", reader),
          isEdit,
          isEditView,
          user,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Comment?) {
    if (value == null) {
      // A null value is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("isEdit")
    booleanAdapter.toJson(writer, value.isEdit)
    writer.name("isEditView")
    booleanAdapter.toJson(writer, value.isEditView)
    writer.name("user")
    userDetailsAdapter.toJson(writer, value.user)
    writer.endObject()
  }
}
