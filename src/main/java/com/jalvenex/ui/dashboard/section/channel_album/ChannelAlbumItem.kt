/*
 * Binds a dashboard entry onto a song card view. The title text is filled in but then hidden, a
 * colour is applied unless the colour string is blank, the click listener is attached, and the
 * artwork is loaded at the card's current size.
 */
package com.jalvenex.ui.dashboard.section.channel_album

import android.graphics.Color
import android.view.View
import androidx.core.view.isGone
import com.jalvenex.R
import com.jalvenex.data.db.entity.Dashboard
import app.ui.binding.SongCardBinding
import com.jalvenex.ui.utils.ViewBindingModel
import app.image.loadImage

abstract class ChannelAlbumItem(
    private val titleColor: String = "#DEFFFFFF"
) : ViewBindingModel<SongCardBinding>() {

    override fun getDefaultLayout(): Int = R.layout.view_holder_item_channel_album

    /**
     * Both must be assigned before bind runs, because reading an unset lateinit throws.
     */
    lateinit var dashboard: Dashboard
    lateinit var clickListener: View.OnClickListener

    override fun SongCardBinding.bind() {
        title.text = dashboard.title
        title.isGone = true
        card.setOnClickListener(clickListener)
        if (titleColor.isNotBlank())
            title.setTextColor(Color.parseColor(titleColor))
        imgArt.loadImage(dashboard.imageUrl, card.width, card.height)
    }
}
