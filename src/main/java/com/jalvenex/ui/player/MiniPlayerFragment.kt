/*
 * Shows a compact player bar that follows the shared PlayerFacade through two LiveData observers
 * attached in onViewCreated. The playback-state observer sets the play toggle and starts or
 * cancels a once-per-second seek-bar refresh loop on the Handler. The current-track observer sets
 * the title, artwork, ad styling and click actions. The host activity must implement
 * MiniPlayerListener, which is checked in onAttach. The binding is valid only between onCreateView
 * and onDestroyView, so the refresh loop is cleared before the binding is nulled.
 */
package com.jalvenex.ui.player

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.ui.base.BaseFragment
import app.ui.binding.MiniPlayerBinding
import app.navigation.WebFragmentDirections
import app.playback.PlayerFacade
import com.jalvenex.R
import com.jalvenex.player.ContentType2
import com.jalvenex.player.PlayerModels.PlaybackState
import com.jalvenex.player.PlayerModels.PlayerTrack
import app.navigation.PlayerFragmentDirections
import app.image.loadImage
import logging.AppLogger

class MiniPlayerFragment : BaseFragment(R.layout.fragment_mini_player) {
    private var _binding: MiniPlayerBinding? = null
    /**
     * Throws once _binding is null, so nothing may touch the binding after onDestroyView.
     */
    private val binding: MiniPlayerBinding
        get() = _binding!!
    private var listener: MiniPlayerListener? = null
    /**
     * Holds the repeating seek-bar refresh runnable; removeCallbacksAndMessages(null) drops every
     * pending post at once.
     */
    private val handler = Handler()

    /**
     * Lazy, so requireActivity is only reached after attachment; initialize is called before
     * INSTANCE is read.
     */
    private val player: PlayerFacade by lazy {
        PlayerFacade.initialize(requireActivity().application)
        PlayerFacade.INSTANCE
    }

    open fun setupExtras() {}

    open fun observePlayer() {
        // The repeat mode is reset to 0 each time the observers are attached, which happens once
        // per view creation.
        player.repeatMode = 0
        player.playerStateLiveData.observe(viewLifecycleOwner, object : Observer<PlaybackState> {
            override fun onChanged(value: PlaybackState) {
                // States are matched by name. PLAY and PAUSE both call setSeekBar with the current
                // track, which posts a new refresh loop.
                if (value.name == PlaybackState.PLAY.name) {
                    binding.playToggle.isChecked = true
                    setSeekBar(player.currentItemLiveData.value)
                } else if (value.name == PlaybackState.PAUSE.name) {
                    setSeekBar(player.currentItemLiveData.value)
                    binding.playToggle.isChecked = false
                } else if (value.name == PlaybackState.STOP.name ||
                    value.name == PlaybackState.PREPARING.name ||
                    value.name == PlaybackState.ERROR.name) {
                    binding.playToggle.isChecked = false
                    // Stop, preparing and error states cancel the refresh loop, so the bar freezes
                    // at its last value.
                    handler.removeCallbacksAndMessages(null)
                }
            }
        })

        player.currentItemLiveData.observe(viewLifecycleOwner, object : Observer<PlayerTrack> {
            override fun onChanged(value: PlayerTrack) {
                val playerTrack: PlayerTrack = value
                // Example: an episode with trackNo 3 and title "X" is formatted through
                // episode_no_and_title with "3" and "X"; an ad titled "X" shows "Ads by X "
                // instead.
                binding.titleLabel.text = if (playerTrack.trackType == ContentType2.Advertisement) "Ads by " + playerTrack.title + " " else getString(R.string.episode_no_and_title, playerTrack.trackNo.toString(), playerTrack.title)

                if (playerTrack.trackType == ContentType2.Advertisement) {
                    binding.titleLabel.setTextColor(Color.parseColor("#fffc00"))
                } else {
                    binding.titleLabel.setTextColor(Color.parseColor("#ffffff"))
                }
                binding.titleLabel.isSelected = true
                binding.iconImage.loadImage(playerTrack.imageUri)

                // The listener is replaced on every track change and captures that track. Only
                // episodes open the full player, passing the track id and null, and then notify
                // the host.
                binding.mainLayout.setOnClickListener {
                    // The flag is cleared on any tap, so a pending auto-open request cannot fire
                    // later.
                    player.flagLiveData.value = false
                    if (playerTrack.trackType == ContentType2.Episode) {
                        try {
                            player.flagLiveData.value = false
                            val action = PlayerFragmentDirections.actionGlobalPlayerFragment(playerTrack.id, null)
                            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_container).navigate(action)
                            listener?.onMiniPlayerAction()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Ad tracks get the ad seek-bar drawables and a right-aligned title, hide the
                // artwork and show the know-more link.
                if (playerTrack.trackType == ContentType2.Advertisement) {
                    binding.seekBar.progressDrawable = binding.seekBar.resources.getDrawable(R.drawable.seek_bar_ads_mini)
                    binding.seekBar.thumb = binding.seekBar.resources.getDrawable(R.drawable.ic_popuupplayer_add_thumb)
                    binding.titleLabel.gravity = Gravity.RIGHT
                    makeGone(binding.iconImage)
                    makeVisible(binding.knowMoreText)
                    binding.knowMoreText.setOnClickListener {
                        val link = playerTrack.adTargetUrl
                        // A null or blank target URL makes the link do nothing.
                        if (!link.isNullOrBlank()) {
                            try {
                                player.flagLiveData.value = false
                                val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_container)
                                val directions = WebFragmentDirections.actionGlobalWebFragment(link)
                                navController.navigate(directions)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    binding.seekBar.progressDrawable = binding.seekBar.resources.getDrawable(R.drawable.seek_bar_mini)
                    binding.seekBar.thumb = binding.seekBar.resources.getDrawable(R.drawable.ic_popuupplayer_thumb)
                    binding.titleLabel.gravity = Gravity.LEFT
                    makeVisible(binding.iconImage)
                    makeGone(binding.knowMoreText)

                    // A true flag acts as a one-shot request to open the full player when a non-ad
                    // track arrives. It is cleared before the simulated click so the request runs
                    // once.
                    if (player.flagLiveData.value == true) {
                        player.flagLiveData.value = false
                        binding.mainLayout.performClick()
                    }
                }

                // Episodes toggle freely. Other tracks can only be resumed from PAUSE; in any
                // other state the toggle is forced back to checked.
                binding.playToggle.setOnClickListener {
                    // Non-episode content can only be resumed from pause, not paused
                    if (playerTrack.trackType == ContentType2.Episode) {
                        player.togglePlayPause()
                    } else if (player.playerStateLiveData.value?.name == PlaybackState.PAUSE.name) {
                        player.togglePlayPause()
                    } else {
                        // Keep the toggle checked
                        binding.playToggle.isChecked = true
                    }
                }

            }
        })
    }

    /**
     * Live tracks show a full, disabled bar. Other tracks start a runnable that reposts itself
     * through the Handler every 1000 ms until callbacks are removed.
     */
    private fun setSeekBar(track: PlayerTrack?) {
        if (track != null) {
            if (track.isLive) {
                binding.seekBar.max = 100
                binding.seekBar.progress = 100
                binding.seekBar.isEnabled = false
            } else {
                // Refresh the progress every second
                requireActivity().runOnUiThread(object : Runnable {
                    override fun run() {
                        // Ads disable dragging; other tracks re-enable it on every tick.
                        binding.seekBar.isEnabled = !(track.trackType == ContentType2.Advertisement)
                        // A zero duration skips the update to avoid dividing by zero, but the loop
                        // still reposts.
                        if (player.duration != 0L) {
                            val total = player.duration / 1000.toDouble()
                            val current = player.currentPosition / 1000.toDouble()
                            // Example: a duration of 200000 ms and a position of 50000 ms give
                            // 200.0 and 50.0, so the percent is 25.
                            val percent: Int = ((current / total) * 100L).toInt()
                            binding.seekBar.max = 100
                            binding.seekBar.progress = percent
                        }
                        handler.postDelayed(this, 1000)
                    }
                })
                // A fresh listener is installed on each call, replacing the previous one.
                binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener())
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MiniPlayerListener) {
            listener = context
        } else {
            // The host must implement MiniPlayerListener, so attaching to any other context fails
            // immediately.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = MiniPlayerBinding.inflate(inflater, container, false)
        _binding = inflated
        return inflated.root
    }

    override fun onDestroy() {
        AppLogger.debug("Mini Player onDestroy called")
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        AppLogger.debug("Mini Player onDestroyView called")
        // The refresh runnable reads the binding, so it is removed here before _binding is nulled.
        handler.removeCallbacksAndMessages(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Observers are attached first; setupExtras is an empty hook that runs afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePlayer()
        setupExtras()
    }


    /**
     * Implemented by the host activity; it is called only after a successful navigation to the
     * full player.
     */
    interface MiniPlayerListener {
        fun onMiniPlayerAction()
    }
}
