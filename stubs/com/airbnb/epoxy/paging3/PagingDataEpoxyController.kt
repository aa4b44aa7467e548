// Stand-in for Epoxy's paging-3 controller (com.airbnb.android:epoxy-paging3), which no registry
// here serves: an EpoxyController that shows PagingData through paging-runtime's
// AsyncPagingDataDiffer, one model per item, and asks for the next page as rows are bound.
package com.airbnb.epoxy.paging3

import android.annotation.SuppressLint
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder

abstract class PagingDataEpoxyController<T : Any> : EpoxyController() {

    private val differ = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        },
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        }
    )

    /** The model for the item at [currentPosition]; [item] is null while its page is not loaded. */
    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    /** Shows [pagingData]; suspends while it is the data shown. */
    suspend fun submitData(pagingData: PagingData<T>) = differ.submitData(pagingData)

    override fun buildModels() {
        for (position in 0 until differ.itemCount) {
            buildItemModel(position, differ.peek(position)).addTo(this)
        }
    }

    override fun onModelBound(
        holder: EpoxyViewHolder, boundModel: EpoxyModel<*>, position: Int, previouslyBoundModel: EpoxyModel<*>?
    ) {
        // Reading the item through the differ tells paging which rows are on screen, so it loads
        // the next page in time.
        differ.getItem(position)
    }
}
