/*
 * Reads the channels screen's uniqueSlug argument out of a navigation Bundle. An absent key falls
 * back to "", and a present key holding null is rejected with IllegalArgumentException.
 */
package com.jalvenex.ui.channels

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelsFragmentArgs(val uniqueSlug: String = "") : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelsFragmentArgs {
            bundle.classLoader = ChannelsFragmentArgs::class.java.classLoader
            // containsKey separates a missing argument, which gets the default, from one passed
            // explicitly as null.
            val __uniqueSlug: String = if (bundle.containsKey("uniqueSlug")) {
                bundle.getString("uniqueSlug") ?: throw IllegalArgumentException("Argument \"uniqueSlug\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return ChannelsFragmentArgs(__uniqueSlug)
        }
    }
}
