package com.jalvenex.ui.channels

import androidx.navigation.NavDirections

class ChannelsFragmentDirections private constructor() {
    companion object {

        /**
         * Forwards to navigation.ChannelsFragmentDirections, passing the slug through unchanged.
         */
        fun actionChannelsFragment(uniqueSlug: String): NavDirections {
            return navigation.ChannelsFragmentDirections.actionChannelsFragment(uniqueSlug)
        }
    }
}
