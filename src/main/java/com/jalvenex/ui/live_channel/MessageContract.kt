package com.jalvenex.ui.live_channel

/** What the live room's layout asks of its screen: showing or hiding the comment input. */
interface MessageContract {
    fun showHideEditText(show: Boolean)
}
