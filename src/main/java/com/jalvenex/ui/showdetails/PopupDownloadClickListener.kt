/*
 * Handles the download entry of an episode's popup menu. Anonymous users only get the login dialog
 * toggled; otherwise the label's current text picks the action, removing the stored episode when
 * it shows the delete string and starting a download otherwise. Each action records a session
 * event and posts a JSON analytics event with the episode's language, ids, names, category and
 * duration. The popup is dismissed after every tap.
 */
package com.jalvenex.ui.showdetails

import android.view.View
import android.widget.PopupWindow
import analytics.events.DeleteDownloadEvent
import analytics.events.DownloadStartEvent
import com.jalvenex.R
import com.jalvenex.player.PlayerModels
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Keeps the popup window so it can be closed after whichever branch runs.
 */
class PopupDownloadClickListener(
    private val fragment: ShowDetailsFragment,
    private val track: PlayerModels.PlayerTrack,
    private val window: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        // For anonymous users neither removal nor download runs, but control still reaches the
        // dismiss at the end.
        if (fragment.prefs.isAnonymous) {
            val dialog2 = fragment.loginDialog
            if (dialog2 != null) {
                if (dialog2.isShowing) {
                    dialog2.dismiss()
                } else {
                    dialog2.show()
                }
            }
        } else if (fragment.popupWindowBinding.lblDownloadEpisode.text.toString() == fragment.resources.getString(R.string.delete_downloaded_episode)) {
            // Removal, the session event and the analytics post run in one IO coroutine launched
            // on the fragment, so the tap returns at once.
            fragment.launch(Dispatchers.IO) {
                fragment.playerViewModel.removeById(track.id)
                fragment.session.trackEvent(DeleteDownloadEvent.build("episode_tab", track))
                // Exceptions from building the JSON or from the post are caught and logged, so a
                // failed analytics call leaves the completed removal in place.
                try {
                    val jsonObject: JSONObject = JSONObject()
                    jsonObject.put("is_anonymous", fragment.prefs.isAnonymous)
                    jsonObject.put("lang", track.language)
                    jsonObject.put("episode_id", track.id)
                    jsonObject.put("episode_name", track.title)
                    jsonObject.put("show_id", track.albumSlug)
                    jsonObject.put("show_name", track.album)
                    jsonObject.put("category_id", track.categorySlug)
                    jsonObject.put("category_name", track.category)
                    jsonObject.put("content_length", track.duration)

                    val jsonObject1: JSONObject = JSONObject()
                    // Event names are sent uppercased, giving DELETE_DOWNLOAD.
                    jsonObject1.put("event_name", "delete_download".uppercase())
                    jsonObject1.put("platform", "android")
                    jsonObject1.put("user_id", fragment.prefs.userFirebaseId)
                    // Episode fields sit under data inside an envelope carrying event name,
                    // platform and user id.
                    jsonObject1.put("data", jsonObject)
                    val requestBody =
                        jsonObject1.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

                    val response: Any =
                        fragment.showViewModel.authRepository.sendAnalyticsEvents(requestBody)
                    Timber.d("Analytics Event  response..${"delete_download"}......" + response)
                } catch(e: Exception) {
                    e.printStackTrace()
                    Timber.d("Analytics response..${"delete_download"}...Exception..." + e)
                }
            }
        } else {
            // The download is requested on the calling thread; only the analytics post moves to
            // IO.
            fragment.playerViewModel.download(track)
            fragment.session.trackEvent(DownloadStartEvent.build("episode_tab", track))
            try {
                val jsonObject: JSONObject = JSONObject()
                jsonObject.put("is_anonymous", fragment.prefs.isAnonymous)
                jsonObject.put("lang", track.language)
                jsonObject.put("episode_id", track.id)
                jsonObject.put("episode_name", track.title)
                jsonObject.put("show_id", track.albumSlug)
                jsonObject.put("show_name", track.album)
                jsonObject.put("category_id", track.categorySlug)
                jsonObject.put("category_name", track.category)
                jsonObject.put("content_length", track.duration)
                // Unlike the delete event, the start event also carries fixed build and
                // page-source fields.
                jsonObject.put("app_version_code", 4050073)
                jsonObject.put("app_version_name", "4.7.3G")
                jsonObject.put("flavour", "prodGoogle")
                jsonObject.put("page_source", "show_details_page")

                val jsonObject1: JSONObject = JSONObject()
                jsonObject1.put("event_name", "download_start".uppercase())
                jsonObject1.put("platform", "android")
                jsonObject1.put("user_id", fragment.prefs.userFirebaseId)
                jsonObject1.put("data", jsonObject)
                val requestBody = jsonObject1.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

               // The post runs in a separately launched coroutine, so the catch below covers only
               // building the payload; failures of the post itself are caught in the coroutine.
               CoroutineScope(Dispatchers.IO).launch {
                   try {
                       downloadStartCoroutine(requestBody, fragment, track)
                   } catch (e: Exception) {
                       Timber.d("Analytics response..${"download_start"}...Exception..."+e)
                   }
               }

            } catch(e: Exception) {
                e.printStackTrace()
                Timber.d("Analytics response..${"download_start"}...Exception..."+e)
            }
        }
        // Runs on every path right after the work is started, not when it completes.
        window.dismiss()
    }
}
