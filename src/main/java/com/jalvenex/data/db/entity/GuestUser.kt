/*
 * Groups a user id, name, time value, mute flag and broadcaster flag into one immutable value.
 */
package com.jalvenex.data.db.entity

data class GuestUser(
        val userId: Int,
        val userName: String,
        val dateTime: Long,
        val isMute: Boolean,
        val isBroadcaster: Boolean
)
