/*
 * Shows paged search results in two row layouts, episode and show, chosen from each item's type
 * string. getItemViewType maps that string to a private constant, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the holder using the same string. Row clicks look
 * up the item at the holder's current position and pass it to the listener. DiffUtil treats items
 * with the same uniqueSlug as the same row and compares them with equals to decide whether to
 * rebind.
 */
package com.jalvenex.ui.search.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalvenex.data.db.entity.SearchResult
import app.ui.binding.EpisodeSearchItemBinding
import app.ui.binding.ShowSearchItemBinding
import app.image.loadImage

class SearchResultAdapter(private val listener: SearchResultListener) :
        PagingDataAdapter<SearchResult, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Implemented by the host to receive clicks, with one callback for each row kind.
     */
    interface SearchResultListener {
        fun onShowClick(searchResult: SearchResult)
        fun onEpisodeClick(searchResult: SearchResult)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType comes from getItemViewType, so only the two constants are expected here.
        return when (viewType) {
            TYPE_EPISODE -> {
                EpisodeViewHolder(
                        EpisodeSearchItemBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
            }
            TYPE_SHOW -> {
                ShowViewHolder(
                        ShowSearchItemBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
            }
            else -> throw RuntimeException("Search view type not supported")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a placeholder, has a null type and falls into the throwing branch,
        // as does any type other than "episode" or "show".
        return when (getItem(position)?.type) {
            "episode" -> TYPE_EPISODE
            "show" -> TYPE_SHOW
            else -> throw RuntimeException(
                    "Search view type not supported at position : " + position
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast matches because the holder was created from the same type string. A null item
        // leaves the holder with its previous content.
        getItem(position)?.let { searchResult ->
            when (searchResult.type) {
                "episode" -> (holder as EpisodeViewHolder).bind(searchResult)
                "show" -> (holder as ShowViewHolder).bind(searchResult)
            }
        }
    }

    //================================= Episode View Holder

    inner class EpisodeViewHolder(private val binding: EpisodeSearchItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read at click time rather than at bind time, so the click
                // reaches the item now in this row. NO_POSITION appears while the row is being
                // removed or its layout is pending.
                val adapterPosition = bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    getItem(adapterPosition)?.let { listener.onEpisodeClick(it) }
                }
            }
        }

        fun bind(searchResult: SearchResult) {
            binding.imgArt.loadImage(searchResult.featuredImageUrl, 0, 0)
            binding.lblTitle.text = searchResult.title
            // Episode rows use the description line for the show name.
            binding.lblDescription.text = searchResult.showName
        }
    }

    //================================= Show View Holder

    inner class ShowViewHolder(private val binding: ShowSearchItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val adapterPosition = bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    getItem(adapterPosition)?.let { listener.onShowClick(it) }
                }
            }
        }

        /**
         * Show rows have only artwork and a title.
         */
        fun bind(searchResult: SearchResult) {
            binding.imgArt.loadImage(searchResult.featuredImageUrl, 0, 0)
            binding.lblTitle.text = searchResult.title
        }
    }

    companion object {
        private const val TYPE_EPISODE = 1
        private const val TYPE_SHOW = 2

        private val diffCallback =
                object : DiffUtil.ItemCallback<SearchResult>() {
                    override fun areItemsTheSame(
                            oldItem: SearchResult,
                            newItem: SearchResult
                    ): Boolean {
                        // Identity by slug lets DiffUtil detect moves and in-place changes rather
                        // than treating an edited result as a new row.
                        return oldItem.uniqueSlug == newItem.uniqueSlug
                    }

                    override fun areContentsTheSame(
                            oldItem: SearchResult,
                            newItem: SearchResult
                    ): Boolean {
                        // Relies on SearchResult's equals to decide whether a row needs rebinding.
                        return oldItem == newItem
                    }
                }
    }
}
