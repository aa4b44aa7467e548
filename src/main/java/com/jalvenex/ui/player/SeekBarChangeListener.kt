/*
 * Turns a user drag on the 0–100 seek bar into a PlayerFacade seek when the touch ends.
 * Programmatic progress updates leave tracking false, so they trigger nothing.
 */
package com.jalvenex.ui.player

import android.widget.SeekBar
import app.playback.PlayerFacade

class SeekBarChangeListener: SeekBar.OnSeekBarChangeListener {

    private var tracking = false

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        tracking = fromUser
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (tracking) {
            val progress = seekBar?.progress ?: 1
            val totalTime = PlayerFacade.INSTANCE.duration/1000.toDouble()
            // Example: progress 25 on a 200000 ms track gives 200.0 × 25 / 100 = 50.0, so the seek
            // goes to 50000 ms.
            val currentTime = totalTime*progress/100
            PlayerFacade.INSTANCE.seekTo((currentTime*1000).toLong())
            tracking = false
        }
    }
}
