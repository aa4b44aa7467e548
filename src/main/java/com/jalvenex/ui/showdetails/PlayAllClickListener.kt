/*
 * Handles a play-all tap on the show details screen. It hands the fragment's current playlist to
 * the player listener starting at the first track, makes the player visible, then posts a PLAY_ALL
 * analytics event about that first track on an IO coroutine. The event is a JSON body sent through
 * the view model's repository. Any exception while building or sending it is only logged, and
 * playback has already been started before the coroutine runs.
 */
package com.jalvenex.ui.showdetails

import android.util.Log
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.livedata.DurationParser
import timber.log.Timber

class PlayAllClickListener(private val fragment: ShowDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val playlist = fragment.playlist.value
        // A null or empty playlist makes the tap a no-op, which also keeps get(0) below in range.
        if (!playlist.isNullOrEmpty()) {
            Log.v("playlist", "----$playlist")
            fragment.listener?.onPlayerDataSet(playlist, 0, emptyList())
            fragment.listener?.setPlayerVisible(true)
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val selectedTrack = playlist.get(0)
                    val JOPlayAll = JSONObject()
                    JOPlayAll.put("show_id", selectedTrack.albumSlug)
                    JOPlayAll.put("show_name", selectedTrack.album)
                    JOPlayAll.put("episode_id", selectedTrack.id ?: "")
                    JOPlayAll.put("episode_name", selectedTrack.title.toString())
                    // The head position is 0 because playback was handed index 0 above.
                    JOPlayAll.put("playerhead_position", 0)
                    JOPlayAll.put("platform", "android")
                    JOPlayAll.put("event_time", DurationParser.currentTime())
                    JOPlayAll.put("user_id", fragment.prefs.userFirebaseId)
                    JOPlayAll.put("event_name", ("play_all").uppercase())
                    val mediaTypePlayAll = "application/json; charset=utf-8".toMediaType()
                    val bodyPlayAll = JOPlayAll.toString().toRequestBody(mediaTypePlayAll)
                    val response =
                        fragment.showViewModel.authRepository.sendPlayerAnalytics(
                            bodyPlayAll
                        )
                    Timber.d("Analytics response..PLAY All......$response")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.d("Analytics response..PLAY..Exception....$e")
                }
            }
        }

    }
}
