/*
 * Handles taps on the like control: anonymous users only get the login dialog shown or hidden,
 * while signed-in users send a like request whose result updates the fragment's like state for
 * this episode.
 */
package com.jalvenex.ui.showdetails

import android.view.View
import androidx.lifecycle.Observer
import com.jalvenex.data.remote.LikeResponse
import com.jalvenex.player.PlayerModels
import com.jalvenex.vo.Resource
import timber.log.Timber

// Sends a like for the episode, or toggles the dialog for anonymous users
class LikeClickListener(
    private val track: PlayerModels.PlayerTrack,
    private val fragment: ShowDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Anonymous users never reach the like request; if no login dialog exists the tap does
        // nothing.
        if (fragment.prefs.isAnonymous) {
            val dialog2 = fragment.loginDialog
            if (dialog2 != null) {
                if (dialog2.isShowing) {
                    dialog2.dismiss()
                    return
                } else {
                    dialog2.show()
                    return
                }
            } else return
        }
        fragment.showViewModel.userUpdated.postValue(true)
        // Sends the episode id with the current liked flag; the observer is bound to the view
        // lifecycle, so it stops receiving once the fragment's view is destroyed.
        fragment.likeViewModel.hasLike(track.id, fragment.isLiked)
            .observe(fragment.viewLifecycleOwner, object : Observer<Resource<LikeResponse>> {
                override fun onChanged(resource: Resource<LikeResponse>) {
                    handleLikeResource(resource)
                }

                private fun handleLikeResource(resource: Resource<LikeResponse>) {
                    // Loading is ignored, a Success without data changes nothing, and an Error is
                    // only logged, so the UI keeps its previous like state.
                    when (resource) {
                        is Resource.Loading -> Unit
                        is Resource.Success -> {
                            val data = resource.data
                            if (data != null) {
                                fragment.handleLikeUpdateInstance(data.hasLiked, data.likes, track)
                            }
                        }

                        is Resource.Error -> {
                            Timber.e(resource.exception, "likes count ex:")
                        }
                    }
                }
            })
    }
}
