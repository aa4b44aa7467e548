/*
 * Handles like taps: anonymous users toggle the login dialog, others request a like for the
 * current track and pass a successful result to the fragment.
 */
package com.jalvenex.ui.player.playerscreen

import android.view.View
import com.jalvenex.vo.Resource
import logging.AppLogger

internal class LikeClickListener(private val fragment: PlayerFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Anonymous users never reach the like request; a null login dialog leaves the tap with no
        // effect.
        if (fragment.prefs.isAnonymous) {
            val dialog = fragment.loginDialog
            if (null != dialog) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                } else {
                    dialog.show()
                }
            }
        } else {
            // Without a current track the tap does nothing.
            val mTrack = PlayerFragment.getCurrentTrack(fragment) ?: return
            PlayerFragment.getFragmentViewModel(fragment).loading.setValue(true)
            PlayerFragment.getFragmentViewModel(fragment)
                .likeTrack(mTrack.id, PlayerFragment.getLikeType(fragment))
                .observe(fragment.viewLifecycleOwner) { r ->
                    when (r) {
                        is Resource.Loading -> { /* no-op */ }
                        is Resource.Success -> r.data?.let {
                            // Only successful results carrying data update the fragment; errors
                            // are just logged.
                            PlayerFragment.onLikeChanged(fragment, mTrack.id, it.hasLiked, it.likes)
                        }
                        is Resource.Error -> AppLogger.e(r.exception, "likes count ex:")
                    }
                }
        }
    }
}
