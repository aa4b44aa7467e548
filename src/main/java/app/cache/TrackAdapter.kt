/*
 * Shows PlayerTrack rows in a RecyclerView through ListAdapter. setTracks passes the new list to
 * submitList, which diffs it against the current one with TrackDiff; getTracks returns the list
 * last applied. Each bound row shows title, duration, like count and artwork, and reports taps to
 * the Listener together with the row's current position.
 */
package app.cache

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.loadImage
import app.ui.binding.TrackItemBinding
import com.jalvenex.player.PlayerModels.PlayerTrack

/**
 * The player's episode list (player screen and episode sheet): one `list_track` row per track; a
 * tap on a row is handed to [Listener.onTrackClick] with its position.
 */
class TrackAdapter(private val listener: Listener) :
    ListAdapter<PlayerTrack, TrackAdapter.TrackViewHolder>(TrackDiff) {

    interface Listener {
        fun onTrackClick(position: Int, track: PlayerTrack)
    }

    fun getTracks(): List<PlayerTrack> = currentList

    fun setTracks(tracks: List<PlayerTrack>) = submitList(tracks)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder =
        TrackViewHolder(TrackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val track = getItem(position)
        with(holder.binding) {
            titleLabel.text = track.title
            lengthLabel.text = track.durationHumanRead
            likesCountLabel.text = track.likesCount.toString()
            artImage.loadImage(track.imageUri)
            root.setOnClickListener {
                // Read at click time rather than captured at bind time, because a row can move
                // after binding without being rebound; NO_POSITION means the row is leaving, so
                // the tap is dropped.
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) listener.onTrackClick(index, getItem(index))
            }
        }
    }

    class TrackViewHolder(val binding: TrackItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object TrackDiff : DiffUtil.ItemCallback<PlayerTrack>() {
        /**
         * Equal ids mark the same row, so DiffUtil moves or updates it instead of removing and
         * inserting it.
         */
        override fun areItemsTheSame(oldItem: PlayerTrack, newItem: PlayerTrack) = oldItem.id == newItem.id
        /**
         * Full equality decides whether a row that is kept must be rebound.
         */
        override fun areContentsTheSame(oldItem: PlayerTrack, newItem: PlayerTrack) = oldItem == newItem
    }
}
