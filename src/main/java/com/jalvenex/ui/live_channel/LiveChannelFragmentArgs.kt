/*
 * Reads the room's required LiveShowItem out of a navigation Bundle, and throws when the key is
 * absent or holds null.
 */
package com.jalvenex.ui.live_channel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalvenex.data.remote.LiveShowItem
import java.io.Serializable

data class LiveChannelFragmentArgs(
    val liveShowItem: LiveShowItem
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveChannelFragmentArgs {
            // The class loader is set before reading so that a Parcelable or Serializable value
            // can be unmarshalled with this app's classes.
            bundle.classLoader = LiveChannelFragmentArgs::class.java.classLoader
            val __liveShowItem : LiveShowItem?
            if (bundle.containsKey("liveShowItem")) {
                // The check is on LiveShowItem's declared class, not the stored value, so an
                // unsupported type fails on every call.
                if (Parcelable::class.java.isAssignableFrom(LiveShowItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(LiveShowItem::class.java)) {
                    __liveShowItem = bundle.get("liveShowItem") as LiveShowItem?
                } else {
                    throw UnsupportedOperationException(LiveShowItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that holds null is rejected, since liveShowItem is declared
                // non-null.
                if (__liveShowItem == null) {
                    throw IllegalArgumentException("Argument \"liveShowItem\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"liveShowItem\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return LiveChannelFragmentArgs(__liveShowItem)
        }
    }
}
