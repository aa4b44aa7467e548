/*
 * Turns each paged album result into a grid item model whose id is built from its position and
 * slug. Item clicks are forwarded, with their adapter position, to the Callbacks implementer.
 */
package com.jalvenex.ui.dashboard.section.viewallalbum

import app.ui.albums.ViewAllAlbumItemModel
import com.jalvenex.data.remote.NetworkViewAllAlbumResult
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController

class ViewAllAlbumResultController constructor(
    private val callbacks: Callbacks
) : PagingDataEpoxyController<NetworkViewAllAlbumResult>() {

    /**
     * Implemented by the hosting screen, which decides what an album click does.
     */
    interface Callbacks {
        fun onSearchItemClicked(album: NetworkViewAllAlbumResult, position: Int)
    }

    override fun buildItemModel(currentPosition: Int, item: NetworkViewAllAlbumResult?): EpoxyModel<*> {
        return ViewAllAlbumItemModel()
            .id(".${currentPosition}", item!!.uniqueSlug)
            .setAlbum(item)
            .setClickListener { model, _, _, position ->
                callbacks.onSearchItemClicked(model.album, position)
            }
    }
}
