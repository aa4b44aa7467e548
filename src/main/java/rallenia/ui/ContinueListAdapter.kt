package rallenia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loadImage
import app.ui.binding.RalleNiaVerticalItemBinding
import com.jalvenex.data.remote.RalleNiaResponse

/**
 * The continue-listening list: one row per part-played episode with its art, episode and show
 * titles, the time left and how far it was played. A tap on a row reaches [listener] with the
 * row's position and item.
 */
class ContinueListAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<ContinueListAdapter.ItemViewHolder>() {

    /** The rows shown, in order; replaced as a whole by [updateData]. */
    val dataList = ArrayList<RalleNiaResponse>()

    interface OnItemClickListener {
        fun onItemClick(position: Int, continueList: RalleNiaResponse)
    }

    fun updateData(items: List<RalleNiaResponse>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(RalleNiaVerticalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataList[position]
        with(holder.binding) {
            lblTitle.text = item.episode.title
            lblSubTitle.text = item.title
            lblLength.text = item.remainingTime
            imgArt.loadImage(item.episode.featuredImageUrl)
            progressBar.progress = playedPercent(item.playheadPosition, item.episode.episodeDuration)
            root.setOnClickListener { listener.onItemClick(position, item) }
        }
    }

    class ItemViewHolder(val binding: RalleNiaVerticalItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** The share of [duration] seconds already played at [playhead] seconds, 0 to 100; 0 when the duration is unknown. */
        fun playedPercent(playhead: Long, duration: String): Int {
            val total = duration.toLongOrNull() ?: return 0
            return if (total <= 0) 0 else (playhead * 100 / total).coerceIn(0, 100).toInt()
        }
    }
}
