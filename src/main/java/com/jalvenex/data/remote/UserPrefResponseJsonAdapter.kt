/*
 * Converts between JSON objects and UserPrefResponse with Moshi, passing each field to an adapter
 * taken once from the Moshi instance at construction. fromJson walks the object's names, maps each
 * one through the options table to a local slot, and builds the response only after the whole
 * object is consumed. toJson writes all eleven fields back in a fixed order. Eight fields are
 * required, and three (dateOfBirth, firstName, profileImage) may be null or absent.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserPrefResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPrefResponse>() {
    /**
     * Option indices are what selectName returns, so the when branches in fromJson depend on this
     * exact order; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "city", "dateOfBirth", "email", "firstName", "gender", "id", "isActive",
        "languagePreferences", "lastName", "phoneNumber", "profileImage"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "city"
    )

    /**
     * Uses the same String type as stringAdapter; keeping a separate field only marks which fields
     * the code lets stay null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "dateOfBirth"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isActive"
    )

    private val languagePreferencesAdapter: JsonAdapter<List<LanguagePreference>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LanguagePreference::class.java),
        emptySet(), "languagePreferences"
    )

    override fun fromJson(reader: JsonReader): UserPrefResponse {
        reader.beginObject()
        // Every slot starts null, so a name that never appears can be told apart from one that was
        // read.
        var city: String? = null
        var dateOfBirth: String? = null
        var email: String? = null
        var firstName: String? = null
        var gender: String? = null
        var id: Int? = null
        var isActive: Boolean? = null
        var languagePreferences: List<LanguagePreference>? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var profileImage: String? = null
        // A repeated name is read again, and its later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required fields, a JSON null is rejected here with unexpectedNull, while a
                // name that never appears is caught only after endObject, by missingProperty.
                0 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                1 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                3 -> firstName = nullableStringAdapter.fromJson(reader)
                4 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                5 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                6 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                7 -> languagePreferences = languagePreferencesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("languagePreferences", "languagePreferences", reader)
                8 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                9 -> phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                10 -> profileImage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nullable fields pass through as read, so an absent dateOfBirth and an explicit null both
        // end up null.
        return UserPrefResponse(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            dateOfBirth = dateOfBirth,
            email = email ?: throw Util.missingProperty("email", "email", reader),
            firstName = firstName,
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
            languagePreferences = languagePreferences
                ?: throw Util.missingProperty("languagePreferences", "languagePreferences", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
            profileImage = profileImage
        )
    }

    override fun toJson(writer: JsonWriter, value: UserPrefResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table, with one name call before each
        // value.
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("languagePreferences")
        languagePreferencesAdapter.toJson(writer, value.languagePreferences)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("profileImage")
        nullableStringAdapter.toJson(writer, value.profileImage)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(")
            append("UserPrefResponse")
            append(')')
        }
}
