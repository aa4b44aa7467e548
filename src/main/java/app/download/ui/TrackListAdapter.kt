package app.download.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loadImage
import app.ui.binding.DownloadItemBinding
import com.jalvenex.R
import com.jalvenex.player.PlayerModels

/**
 * Lists downloaded episodes. A tap on a row, on its play image or on its delete image reports the
 * row's position and track to the listener.
 */
class TrackListAdapter(private val listener: TrackActionListener) :
    RecyclerView.Adapter<TrackListAdapter.TrackViewHolder>() {

    private val items = ArrayList<PlayerModels.PlayerTrack>()

    /** The backing list itself, in the order the rows show it. */
    fun getItems(): List<PlayerModels.PlayerTrack> = items

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(tracks: List<PlayerModels.PlayerTrack>) {
        items.clear()
        items.addAll(tracks)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder =
        TrackViewHolder(DownloadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        holder.bind(position, items[position])
    }

    inner class TrackViewHolder(private val binding: DownloadItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, track: PlayerModels.PlayerTrack) {
            binding.titleLabel.text = binding.root.context.getString(
                R.string.episode_no_and_title, track.trackNo.toString(), track.title
            )
            binding.subtitleLabel.text = track.album
            binding.lengthLabel.text = track.durationHumanRead
            binding.artImage.loadImage(track.imageUri)
            binding.root.setOnClickListener { listener.onTrackClick(position, track) }
            binding.playImage.setOnClickListener { listener.onTrackDownloadClick(position, track) }
            binding.deleteImage.setOnClickListener { listener.onTrackMenuClick(position, track) }
        }
    }

    interface TrackActionListener {
        /** A tap on the row. */
        fun onTrackClick(position: Int, ep: PlayerModels.PlayerTrack)

        /** A tap on the row's play image. */
        fun onTrackDownloadClick(position: Int, ep: PlayerModels.PlayerTrack)

        /** A tap on the row's delete image. */
        fun onTrackMenuClick(position: Int, ep: PlayerModels.PlayerTrack)
    }
}
