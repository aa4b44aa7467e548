package com.jalvenex.data.db.entity

/**
 * The signed-in user, one row of the `user` table. languagePreferences holds the list's text
 * form ("[]" when empty); userLangList is stored as JSON in `user_lang_list`.
 */
data class User(
    val id: Int,
    val userId: Int,
    val fid: String,
    val city: String,
    val dateOfBirth: String,
    val email: String,
    val firstName: String,
    val gender: String,
    val isAnonymous: Boolean,
    var languagePreferences: String,
    val userLangList: List<LanguagePreference>,
    val lastName: String,
    val phoneNumber: String,
    val profileImage: String
)
