/*
 * Builds the navigation action from the live list screen to the live channel screen, carrying one
 * LiveShowItem. The companion factory wraps the item in a private NavDirections. Its actionId
 * names the navigation action, and its arguments property builds a new Bundle on each read. The
 * item is stored there under the key "liveShowItem".
 */
package com.jalvenex.ui.dashboard.tab.live

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalvenex.R
import com.jalvenex.data.remote.LiveShowItem
import java.io.Serializable

class LiveListFragmentDirections private constructor() {
    companion object {
        fun actionLiveTabFragmentToLiveChannelFragment(
            liveShowItem: LiveShowItem,
        ): NavDirections =
            ActionLiveTabFragmentToLiveChannelFragment(liveShowItem)
    }

    private data class ActionLiveTabFragmentToLiveChannelFragment(
        private val liveShowItem: LiveShowItem,
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_liveTabFragment_to_liveChannelFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a class that implements both is stored
            // as Parcelable. A class that implements neither makes every read of arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(LiveShowItem::class.java)) {
                result.putParcelable("liveShowItem", this.liveShowItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LiveShowItem::class.java)) {
                result.putSerializable("liveShowItem", this.liveShowItem as Serializable)
            } else {
                throw UnsupportedOperationException(LiveShowItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
