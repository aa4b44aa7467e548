package com.jalvenex.ui.channels

import androidx.navigation.NavDirections

class ChannelsFragmentDirections private constructor() {
    companion object {

        /**
         * Forwards to app.navigation.ChannelsFragmentDirections, passing the slug through unchanged.
         */
        fun actionChannelsFragment(uniqueSlug: String): NavDirections {
            return app.navigation.ChannelsFragmentDirections.actionGlobalChannelsFragment(uniqueSlug)
        }

        /** Opens the channel page (its list of shows) for a channel link. */
        fun actionToShowsList(uniqueSlug: String): NavDirections = actionChannelsFragment(uniqueSlug)
    }
}
