package com.jalvenex.ui.showdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.TrackAdapter
import app.download.DownloadTracker
import app.like.LikesViewModel
import app.playback.PlayerTrackMapperKt
import app.ui.base.BaseFragment
import app.ui.binding.BottomSheetDescriptionBinding
import app.ui.binding.EpisodeMoreOptionsBinding
import app.ui.binding.ShowDetailBinding
import app.viewbinding.viewBinding
import cache.CacheStore
import com.jalvenex.R
import com.jalvenex.data.remote.Advertisement
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.ui.description.DescriptionDialogFragment
import com.jalvenex.ui.description.DescriptionWrapper
import args.DescriptionFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalvenex.player.PlayerModels.PlayerTrack
import com.jalvenex.vo.Resource
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Show details screen: loads the show named by the "uniqueSlug" argument, lists its episodes and
 * hands them to the host's player (Play all, or at once with "autoPlay").
 */
class ShowDetailsFragment : BaseFragment(R.layout.fragment_show_details), TrackAdapter.Listener {

    interface PlaybackHost {
        fun onPlayerDataSet(playlist: List<PlayerTrack>, initialPlayIndex: Int, ads: List<Advertisement>)
        fun setPlayerVisible(visible: Boolean)
    }

    val binding by viewBinding(ShowDetailBinding::bind)
    val showViewModel: CacheStore by viewModel()
    val likeViewModel: LikesViewModel by viewModel()
    val playerViewModel: DownloadTracker by inject()
    var listener: PlaybackHost? = null
    var isLiked = false
    lateinit var trackAdapter: TrackAdapter
    val popupWindowBinding by lazy { EpisodeMoreOptionsBinding.inflate(LayoutInflater.from(requireContext())) }
    val dialogDescriptionBinding by lazy { BottomSheetDescriptionBinding.inflate(LayoutInflater.from(requireContext())) }
    val descriptionDialog by lazy { BottomSheetDialog(requireContext()).apply { setContentView(dialogDescriptionBinding.root) } }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? PlaybackHost
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val slug = arguments?.getString("uniqueSlug").orEmpty()
        val autoPlay = arguments?.getBoolean("autoPlay") ?: false
        trackAdapter = TrackAdapter(this)
        binding.recyclerTrack.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerTrack.adapter = trackAdapter
        binding.imgBack.setOnClickListener { findNavController().navigateUp() }
        binding.lblPlay.setOnClickListener(PlayAllClickListener(this))
        showViewModel.authRepository.getShowDetails(slug).observe(viewLifecycleOwner, Observer { resource ->
            when (resource) {
                is Resource.Loading -> makeVisible(binding.progressShimmer)
                is Resource.Success -> {
                    makeGone(binding.progressShimmer)
                    resource.data?.let { show(it, autoPlay) }
                }
                is Resource.Error -> {
                    makeGone(binding.progressShimmer)
                    makeVisible(binding.txtNoData)
                }
            }
        })
    }

    private fun show(response: ShowDetailsResponse, autoPlay: Boolean) {
        binding.lblTitle.text = response.title
        binding.lblLanguage.text = response.fullLang
        binding.lblReleased.text = response.releasedYear
        binding.lblDuration.text = response.showDuration
        binding.lblDescription.text = HtmlCompat.fromHtml(response.description, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.tvSeeMore.setOnClickListener { showDescription(response) }
        binding.llCategory.removeAllViews()
        response.categories?.filterNotNull()?.forEach { category ->
            val chip = LayoutInflater.from(requireContext()).inflate(R.layout.layout_chip_choice, binding.llCategory, false)
            (chip as com.google.android.material.chip.Chip).text = category.name
            chip.setOnClickListener(CategoryClickListener(category, this, response))
            binding.llCategory.addView(chip)
        }
        val tracks = PlayerTrackMapperKt.toTracks(response)
        trackAdapter.playlist.value = tracks
        if (tracks.isEmpty()) makeVisible(binding.txtNoData)
        if (autoPlay) binding.lblPlay.performClick()
    }

    override fun onTrackClick(position: Int, track: PlayerTrack) {
        val playlist = trackAdapter.playlist.value ?: return
        listener?.onPlayerDataSet(playlist, position, emptyList())
        listener?.setPlayerVisible(true)
    }

    override fun onMoreOptions(anchor: View, track: PlayerTrack) = showMoreOptions(anchor, track)

    /** See more: the show's description sheet, the show alone (no episode). */
    fun showDescription(response: ShowDetailsResponse) {
        val wrapper = DescriptionWrapper(response.title, "", 0, response.featuredImageUrl, response.description, "", false, 0,
            response.language, response.uniqueSlug)
        DescriptionDialogFragment().apply { arguments = DescriptionFragmentArgs(wrapper).toBundle() }.show(childFragmentManager, "description")
    }

    /** The popup's "Episode info": the episode's description sheet with its like; the text is applied once laid out. */
    fun showEpisodeInfo(track: PlayerTrack) {
        dialogDescriptionBinding.lblTitle.text = getString(R.string.episode_no_and_title, track.trackNo.toString(), track.title)
        dialogDescriptionBinding.lblAlbum.text = track.album
        isLiked = track.hasLiked
        dialogDescriptionBinding.imgLike.isSelected = track.hasLiked
        dialogDescriptionBinding.lblLikeAnim.setOnClickListener(LikeClickListener(track, this))
        dialogDescriptionBinding.ivIcon.viewTreeObserver.addOnGlobalLayoutListener(DescriptionLayoutListener(track, this))
        descriptionDialog.show()
    }

    /** Opens the more-options popup beside the row: download or delete the episode, like it. */
    fun showMoreOptions(anchor: View, track: PlayerTrack) {
        val window = PopupWindow(popupWindowBinding.root, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindowBinding.lblDownloadEpisode.setText(
            if (playerViewModel.getDownloadedEpisodes().any { it.id == track.id }) R.string.delete_downloaded_episode
            else R.string.views_lbl_download_episode)
        popupWindowBinding.lblDownloadEpisode.setOnClickListener(PopupDownloadClickListener(this, track, window))
        popupWindowBinding.containerEpisodeInfo.setOnClickListener { window.dismiss(); showEpisodeInfo(track) }
        window.showAsDropDown(anchor)
    }

    fun handleLikeUpdateInstance(hasLiked: Boolean, likes: Int, track: PlayerTrack) {
        isLiked = hasLiked
        binding.lblLike.text = likes.toString()
        dialogDescriptionBinding.imgLike.isSelected = hasLiked
    }

    fun setDescriptionWidth(height: Int) {
        dialogDescriptionBinding.lblDescription.minHeight = height
    }

    fun setDescriptionLines(width: Int) {
        dialogDescriptionBinding.lblDescription.maxWidth = width
    }

    fun applyDescriptionHtml(html: String) {
        dialogDescriptionBinding.lblDescription.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
