/*
 * Shows the player's playlist in a bottom sheet and keeps the visible rows in step with playback
 * and download state. onViewCreated fills a TrackAdapter from the PlayerFacade instance, then
 * marks the current track and the tracks already downloaded. onStart and onStop register this
 * fragment with the DownloadTracker, so a download reaching state 3 re-tints its row only while
 * the sheet is started. A tap on a track either switches playback and closes the sheet or toggles
 * play and pause on the current one.
 */
package com.jalvenex.ui.player.episodelist

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewbinding.viewBinding
import app.ui.binding.TrackListSheetBinding
import app.download.DownloadTracker
import app.playback.PlayerFacade
import app.prefs.UserPreferences
import analytics.tracker.EventTracker
import com.jalvenex.R
import com.jalvenex.player.PlayerModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.cache.TrackAdapter
import reporting.Analytics
import logging.AppLogger
import org.koin.android.ext.android.inject

class EpisodeDialogFragment :
  BottomSheetDialogFragment(),
  TrackAdapter.Listener,
  DownloadTracker.Listener {
  /**
   * Built on first use, which must come after the fragment is attached because it calls
   * requireActivity; PlayerFacade.initialize runs before INSTANCE is read.
   */
  private val viewModel by lazy {
    val application = requireActivity().application
    PlayerFacade.initialize(application)
    PlayerFacade.INSTANCE
  }
  private lateinit var trackAdapter: TrackAdapter
  val binding: TrackListSheetBinding by viewBinding(TrackListSheetBinding::bind)

  private val playerService: UserPreferences by inject()
  private val downloadService: EventTracker by inject()
  private val playbackController: DownloadTracker by inject()

  private fun initTrackList() {
    val tracks = viewModel.playlistItems
    trackAdapter = TrackAdapter(this)
    val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
    with(binding.recyclerTrack) {
      setLayoutManager(layoutManager)
      setAdapter(trackAdapter)
    }

    // A null playlist leaves the adapter empty, so the later row updates iterate nothing.
    if (tracks != null) {
      trackAdapter.setTracks(tracks)
    }
    updatePlayingRow(viewModel.currentItemLiveData.value)
    // Two nulls select the full-scan branch of updateDownloadRows, which asks the DownloadTracker
    // about every track's media URI.
    updateDownloadRows(null, null)
  }

  /**
   * requestId and state must both be non-null to target one track; if either is null, every track
   * is checked with isDownloaded. The tint is only ever applied here, never removed.
   */
  private fun updateDownloadRows(requestId: String?, state: Int?) {
    // The delay gives the RecyclerView time to lay out rows after setTracks. findViewByPosition
    // returns null for a position with no attached view, so such tracks are skipped without any
    // change.
    binding.recyclerTrack.postDelayed({
      trackAdapter.getTracks().forEachIndexed { index, track ->
        try {
          if (requestId != null && state != null) {
            if (track.id == requestId && state == 3) {
              val layoutManager = binding.recyclerTrack.layoutManager
              val row =
                (layoutManager?.findViewByPosition(index))
              row?.apply {
                findViewById<AppCompatImageView>(R.id.img_download)
                  ?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.downloaded_color))
              }
              // Leaves the whole posted block, not just this iteration, so once the requested
              // track is found no later tracks are examined.
              return@postDelayed
            }
          } else {
            if (playbackController.isDownloaded(Uri.parse(track.mediaUri))) {
              val layoutManager = binding.recyclerTrack.layoutManager
              val row =
                (layoutManager?.findViewByPosition(index))
              row?.apply {
                findViewById<AppCompatImageView>(R.id.img_download)
                  ?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.downloaded_color))
              }
            }
          }
        } catch (e: NullPointerException) {
          e.also { Analytics.instance().logException(e) }
            .also { AppLogger.logger.logError(e, "updateDownloadRow false") }
        }

      }
    }, 50L)
  }

  /**
   * Does nothing when track is null. Otherwise the row whose id matches is shown checked and bold
   * only while the player state is PLAY. Every other row, including the match when not playing, is
   * unchecked and given the regular style.
   */
  private fun updatePlayingRow(track: PlayerModels.PlayerTrack?) {
    binding.recyclerTrack.postDelayed({
      trackAdapter.getTracks().forEachIndexed { index, t ->
        track?.let {
          if (t.id == it.id && viewModel.playerStateLiveData.value == PlayerModels.PlaybackState.PLAY) {
            try {
              val layoutManager = binding.recyclerTrack.layoutManager
              val row =
                (layoutManager?.findViewByPosition(index))
              row?.apply {
                val playTextView = findViewById<AppCompatToggleButton>(R.id.img_play)
                playTextView.isChecked = true
                TextViewCompat.setTextAppearance(
                  findViewById<AppCompatTextView>(R.id.lbl_title),
                  R.style.Typography_400_Bold
                )

              }
            } catch (e: NullPointerException) {
              Analytics.instance().log("updatePlayingRow false----$e")
                .also { AppLogger.logger.logError(e, "updatePlayingRow false") }
            }

          } else {
            try {
              val layoutManager = binding.recyclerTrack.layoutManager
              val row =
                (layoutManager?.findViewByPosition(index))
              row?.apply {
                val playTextView = findViewById<AppCompatToggleButton>(R.id.img_play)
                playTextView.isChecked = false

                TextViewCompat.setTextAppearance(
                  findViewById<AppCompatTextView>(R.id.lbl_title),
                  R.style.Typography_400
                )
              }
            } catch (e: NullPointerException) {
              Analytics.instance().log("updatePlayingRow true-----$e")
                .also { AppLogger.logger.logError(e, "updatePlayingRow true") }
            }

          }
        }
      }
    }, 50L)

  }

  override fun onTrackClick(index: Int, track: PlayerModels.PlayerTrack) {
    // A null current item differs from any id, so the tap starts that track. Example: with current
    // id "a", tapping "b" plays "b" and closes the sheet, while tapping "a" toggles it.
    if (viewModel.currentItemLiveData.value?.id != track.id) {
      viewModel.playMediaId(track.id)
      dismiss()
    } else {
      viewModel.togglePlayPause()
    }
  }

  override fun onDownloadChanged(
    requestId: String,
    track: PlayerModels.PlayerTrack?,
    state: Int,
  ) {
    AppLogger.logger.debug("onDownloadsChanged : $requestId, $state, ${track?.title}")
    // Only state value 3 reaches the UI; other states are just logged.
    if (state == 3)
      updateDownloadRows(requestId, state)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? = inflater.inflate(R.layout.bottom_sheet_episode, container, false)

  override fun onStart() {
    super.onStart()
    // Paired with removeListener in onStop, so the tracker holds this fragment only between these
    // two callbacks.
    playbackController.addListener(this)
  }

  override fun onStop() {
    super.onStop()
    playbackController.removeListener(this)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    initTrackList()
  }

  override fun setupDialog(
    dialog: Dialog,
    style: Int,
  ) {
    super.setupDialog(dialog, style)
    dialog.setCancelable(false)
    // Lets a tap outside the sheet close it.
    dialog.setCanceledOnTouchOutside(true)
  }
}
