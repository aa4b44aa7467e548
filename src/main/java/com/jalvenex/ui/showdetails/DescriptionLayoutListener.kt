/*
 * Waits for the description dialog's layout pass, then uses the measured header sizes to set the
 * fragment's description width and line values before filling in the episode's HTML description.
 */
package com.jalvenex.ui.showdetails

import android.view.ViewTreeObserver
import com.jalvenex.player.PlayerModels

// Measures the description dialog's header once laid out, then applies the description text
class DescriptionLayoutListener(
    private val track: PlayerModels.PlayerTrack,
    private val fragment: ShowDetailsFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Removing itself first means the measuring and text update happen once, not on every later
     * layout pass.
     */
    override fun onGlobalLayout() {
        fragment.dialogDescriptionBinding.ivIcon.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // For example, an icon 200 high with an 80-high title block leaves 120, to which the album
        // label height is added.
        val ivIconTitleHeight =
            fragment.dialogDescriptionBinding.ivIcon.measuredHeight - fragment.dialogDescriptionBinding.lblTitleParent.measuredHeight
        fragment.setDescriptionWidth(ivIconTitleHeight + fragment.dialogDescriptionBinding.lblAlbum.measuredHeight)
        fragment.setDescriptionLines(fragment.dialogDescriptionBinding.ivIcon.measuredWidth + 30)
        // A null description is applied as an empty string.
        fragment.applyDescriptionHtml(track.description ?: "")
    }
}
