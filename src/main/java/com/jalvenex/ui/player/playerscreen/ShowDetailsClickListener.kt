/*
 * Handles a tap on the show details control: builds a show_details analytics event for the current
 * track, sends it in the background, and navigates to that show's details screen. Sending runs
 * separately, so navigation does not wait for the event.
 */
package com.jalvenex.ui.player.playerscreen

import android.view.View
import androidx.navigation.fragment.findNavController
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import app.navigation.ShowDetailsFragmentDirections
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class ShowDetailsClickListener(private val fragment: PlayerFragment) : View.OnClickListener {
    override fun onClick(viewi: View) {
        val mTrack = PlayerFragment.getCurrentTrack(fragment)
        // A missing track or show id ends the tap before any event is built or navigation happens.
        val slug_ = mTrack?.showId ?: return
        try {

            val preferencesHelper = fragment.prefs
            val jsonObject = JSONObject()

            jsonObject.put("is_anonymous", preferencesHelper.isAnonymous)
            jsonObject.put("lang", PlayerFragment.getCurrentTrack(fragment)?.language)
            jsonObject.put("show_id", PlayerFragment.getCurrentTrack(fragment)?.showId)
            jsonObject.put("show_name", PlayerFragment.getCurrentTrack(fragment)?.title)
            jsonObject.put("page_source", "player_page")

            val json = JSONObject()
            // Upper-cased with the device's default locale, giving SHOW_DETAILS for an English
            // locale.
            json.put("event_name", "show_details".uppercase(Locale.getDefault()))
            json.put("platform", "android")
            json.put("user_id", preferencesHelper.userId)
            json.put("data", jsonObject)

            val body: RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

            // The request runs on the IO dispatcher in a new scope; its failures are only logged.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = PlayerFragment.getFragmentViewModel(fragment).getRepository().sendEvent(body)
                    AppLogger.d("Analytics Event  response..show_details......$response")
                } catch (e: Exception) {
                    AppLogger.d("Analytics response..show_details...Exception...$e")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.d("Analytics response..show_details...Exception...$e")
        }
        // Reached even when building or sending the event fails, since both errors are caught
        // above.
        val show = ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment(slug_)
        fragment.findNavController().navigate(show)
    }
}
