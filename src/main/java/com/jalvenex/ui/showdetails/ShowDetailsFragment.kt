/*
 * Drives the show details screen. onViewCreated reads the slug and autoPlay arguments, wires the
 * episode list and the two-column related grid, and observes the show details, related shows and
 * episodes. show() then fills the header, the category chips and the playlist. Episode actions
 * from the rows and the more-options popup reach playback through the host's PlaybackHost, likes
 * through LikeClickListener, and downloads through the injected DownloadTracker, whose listener
 * lives from onViewCreated to onDestroyView. isLiked carries an episode's like state between rows,
 * the info sheet and the like listener; handleLikeUpdateInstance refreshes both with an answered
 * like.
 */
package com.jalvenex.ui.showdetails

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.DownloadTracker
import app.episodes.EpisodeAdapter
import app.episodes.EpisodeViewModel
import app.image.loadImage
import app.navigation.ShowDetailsFragmentDirections
import app.related.RelatedShowsAdapter
import app.like.LikesViewModel
import app.playback.PlayerTrackMapperKt
import app.ui.base.BaseFragment
import app.ui.binding.BottomSheetDescriptionBinding
import app.ui.binding.DeleteDownloadDialogBinding
import app.ui.binding.EpisodeMoreOptionsBinding
import app.ui.binding.ShowDetailBinding
import app.viewbinding.viewBinding
import cache.CacheStore
import com.jalvenex.R
import com.jalvenex.data.remote.Advertisement
import com.jalvenex.data.remote.RelatedShowsResponse
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.ui.description.DescriptionDialogFragment
import com.jalvenex.ui.description.DescriptionWrapper
import args.DescriptionFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalvenex.player.PlayerModels.PlayerTrack
import com.jalvenex.vo.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import utils.ShareHelper

/**
 * Show details screen: loads the show named by the "uniqueSlug" argument, lists its episodes page by
 * page and its related shows, and hands the episodes to the host's player (Play all, a row, or at
 * once with "autoPlay").
 */
class ShowDetailsFragment : BaseFragment(R.layout.fragment_show_details), EpisodeAdapter.EpisodeActionListener,
    RelatedShowsAdapter.OnItemClickListener {

    /**
     * Implemented by the host context, which onAttach picks up. It receives the queue, the index
     * to start from and the ads, and shows or hides the player.
     */
    interface PlaybackHost {
        fun onPlayerDataSet(playlist: List<PlayerTrack>, initialPlayIndex: Int, ads: List<Advertisement>)
        fun setPlayerVisible(visible: Boolean)
    }

    /**
     * ViewBinding for the fragment's layout, bound from the view that BaseFragment inflates.
     */
    val binding by viewBinding(ShowDetailBinding::bind)
    /**
     * Koin view model; its authRepository supplies the show details and related shows observed in
     * onViewCreated.
     */
    val showViewModel: CacheStore by viewModel()
    val likeViewModel: LikesViewModel by viewModel()
    /**
     * The download tracker, supplied by Koin. The download label, markDownloads and the tracker
     * listener all read its downloaded-episode list.
     */
    val playerViewModel: DownloadTracker by inject()
    /**
     * Built on first use, which is in onViewCreated, from the provider with this fragment's
     * arguments and no extra Koin parameters, then cast to EpisodeViewModel.
     */
    val episodeViewModel by lazy {
        EpisodeViewModelProvider(this, null, FragmentArgumentsProvider(this), EpisodeViewModelScopeProvider(this), { parametersOf() })
            .invoke() as EpisodeViewModel
    }
    /**
     * Set only while attached, and null if the host does not implement PlaybackHost, in which case
     * every playback call below does nothing.
     */
    var listener: PlaybackHost? = null
    /**
     * Like state of the episode last acted on. onLikeClick, showEpisodeInfo and
     * handleLikeUpdateInstance each set it.
     */
    var isLiked = false
    /**
     * The show's like state. It starts false for each fragment instance and is flipped only by
     * likeShow.
     */
    var isShowLiked = false
    /** The show's episodes, as Play all queues them. */
    val playlist = MutableLiveData<List<PlayerTrack>>()
    lateinit var episodeAdapter: EpisodeAdapter
    lateinit var relatedAdapter: RelatedShowsAdapter
    /**
     * One inflated popup view that every more-options PopupWindow reuses; its click listeners are
     * replaced on each showMoreOptions call.
     */
    val popupWindowBinding by lazy { EpisodeMoreOptionsBinding.inflate(LayoutInflater.from(requireContext())) }
    val dialogDescriptionBinding by lazy { BottomSheetDescriptionBinding.inflate(LayoutInflater.from(requireContext())) }
    /**
     * A single bottom sheet for episode info, created on first use and refilled by
     * showEpisodeInfo.
     */
    val descriptionDialog by lazy { BottomSheetDialog(requireContext()).apply { setContentView(dialogDescriptionBinding.root) } }
    /** The Downloads tab's delete dialog, asked before the row's download icon deletes a download. */
    val deleteDialogBinding by lazy { DeleteDownloadDialogBinding.inflate(LayoutInflater.from(requireContext())) }
    /**
     * Created on first use and reused for every delete. The background is dimmed to 0.9 and the
     * window made transparent and wrap-sized, so the layout's own shape shows. An outside touch
     * does not close it.
     */
    val deleteDialog by lazy {
        Dialog(requireContext(), android.R.style.Theme_Material_Dialog_NoActionBar).apply {
            setContentView(deleteDialogBinding.root)
            window?.setDimAmount(0.9f)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
            setCanceledOnTouchOutside(false)
        }
    }
    /**
     * Ignores the tracker's arguments and re-marks all listed rows on any download change.
     */
    val downloadListener = DownloadTracker.Listener { _, _, _ -> markDownloads() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast: a host without PlaybackHost leaves listener null instead of failing.
        listener = context as? PlaybackHost
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key gives an empty slug, which is still passed on to the loaders
        // below.
        val slug = arguments?.getString("uniqueSlug").orEmpty()
        // getBoolean already yields false for an absent key; the elvis covers a missing bundle.
        val autoPlay = arguments?.getBoolean("autoPlay") ?: false
        episodeAdapter = EpisodeAdapter(this)
        binding.recyclerTrack.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerTrack.adapter = episodeAdapter
        relatedAdapter = RelatedShowsAdapter(this)
        binding.recyclerShow.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerShow.adapter = relatedAdapter
        binding.imgBack.setOnClickListener { findNavController().navigateUp() }
        binding.lblPlay.setOnClickListener(PlayAllClickListener(this))
        // Each new set of episode pages is handed to the adapter, tied to the view's lifecycle.
        episodeViewModel.episodes.observe(viewLifecycleOwner) { episodeAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
        // Every page update re-marks downloaded rows, since the newly loaded rows start from
        // whatever their data held.
        episodeAdapter.addOnPagesUpdatedListener(::markDownloads)
        // Paired with removeListener in onDestroyView, so the tracker calls markDownloads only
        // while this view exists.
        playerViewModel.addListener(downloadListener)
        episodeViewModel.query.value = slug
        episodeViewModel.pendingQuery.value = null
        // Only Success fills the grid, and null data becomes an empty list; Loading and Error
        // leave the grid as it was.
        showViewModel.authRepository.getRelatedShows(slug).observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) relatedAdapter.setItems(resource.data.orEmpty())
        }
        // Loading shows the shimmer; Success hides it and renders the show; Error hides it and
        // shows the no-data text. Success with null data only hides the shimmer.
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

    override fun onDestroyView() {
        playerViewModel.removeListener(downloadListener)
        super.onDestroyView()
    }

    /** Marks the listed episodes that are downloaded (the adapter hides their download icon), as pages load and downloads change. */
    fun markDownloads() {
        // Downloaded ids are collected once per call, then each loaded row is compared against
        // them.
        val downloaded = playerViewModel.getDownloadedEpisodes().map { it.id }
        // Only rows whose flag disagrees with the tracker are flipped and rebound. Example: with
        // ids [a] and row b marked downloaded, b flips to false and only its index is notified.
        episodeAdapter.snapshot().items.forEachIndexed { index, track ->
            if (track.isDownloaded != track.id in downloaded) {
                track.isDownloaded = !track.isDownloaded
                episodeAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun show(response: ShowDetailsResponse, autoPlay: Boolean) {
        binding.lblTitle.text = response.title
        binding.lblLanguage.text = response.fullLang
        binding.lblReleased.text = response.releasedYear
        binding.lblDuration.text = response.showDuration
        // The description arrives as HTML and is rendered in compact mode.
        binding.lblDescription.text = HtmlCompat.fromHtml(response.description, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.tvSeeMore.setOnClickListener { showDescription(response) }
        binding.lblLike.setOnClickListener { likeShow(response) }
        binding.lblShare.setOnClickListener {
            share(response.title, getString(R.string.share_show, response.title), "show", response.uniqueSlug, response.shortUrl, response.featuredImageUrl)
        }
        // Old chips are removed first, so a repeated Success emission does not add duplicates.
        binding.llCategory.removeAllViews()
        // A null category list adds no chips, and null entries are skipped. The inflated root is
        // cast to Chip, so the chip layout's root must be one.
        response.categories?.filterNotNull()?.forEach { category ->
            val chip = LayoutInflater.from(requireContext()).inflate(R.layout.layout_chip_choice, binding.llCategory, false)
            (chip as com.google.android.material.chip.Chip).text = category.name
            chip.setOnClickListener(CategoryClickListener(category, this, response))
            binding.llCategory.addView(chip)
        }
        // The playlist is filled before the autoplay click below, so Play all has the tracks when
        // it runs.
        val tracks = PlayerTrackMapperKt.toTracks(response)
        playlist.value = tracks
        if (tracks.isEmpty()) makeVisible(binding.txtNoData)
        // Both the passed flag and the stored argument must still be true. The argument is then
        // cleared, so a later emission or a recreated view does not play again. performClick runs
        // the Play all listener as a tap would.
        if (autoPlay && arguments?.getBoolean("autoPlay") == true) {
            arguments?.putBoolean("autoPlay", false)
            binding.lblPlay.performClick()
        }
    }

    /** A row tap (the adapter's container click): plays the listed episodes from this one. */
    override fun onMoreClick(position: Int, track: PlayerTrack) {
        // The whole loaded list becomes the queue, starting at the tapped position, with no ads;
        // then the player is shown.
        listener?.onPlayerDataSet(episodeAdapter.snapshot().items, position, emptyList())
        listener?.setPlayerVisible(true)
    }

    /** The row's more-options button, handed over as the popup's anchor. */
    override fun onItemClick(position: Int, track: PlayerTrack, view: View) = showMoreOptions(view, track)

    /**
     * The episode shares its own title, album and short link, and its id serves as the slug.
     */
    override fun onShareClick(position: Int, track: PlayerTrack) =
        share(track.title, getString(R.string.share_episode, track.title, track.album), "episode", track.id, track.shortUrl, track.imageUri)

    /** Downloads the episode, or deletes its download once the delete dialog is confirmed, as the popup's download item does. */
    override fun onDownloadClick(position: Int, track: PlayerTrack) {
        // The label is chosen by whether the tracker holds this episode, and the popup's item is
        // given the same label.
        val label = downloadLabel(track)
        popupWindowBinding.lblDownloadEpisode.setText(label)
        val action = PopupDownloadClickListener(this, track, PopupWindow())
        // A downloaded episode needs confirmation first; otherwise the action runs at once, with
        // the episode list as the clicked view.
        if (label == R.string.delete_downloaded_episode) showDeleteDialog(track, action) else action.onClick(binding.recyclerTrack)
    }

    /** Asks before deleting the episode's download, as the Downloads tab does; Delete runs [delete]. */
    fun showDeleteDialog(track: PlayerTrack, delete: View.OnClickListener) {
        deleteDialogBinding.imgArt.loadImage(track.imageUrl)
        deleteDialogBinding.lblTitle.text = track.episodeName
        deleteDialogBinding.lblDescription.text = getString(R.string.delete_download_description)
        deleteDialogBinding.lblSubmit.text = "Delete"
        // Both buttons get fresh listeners on each call, so the reused dialog always acts on the
        // latest track.
        deleteDialogBinding.lblCancel.setOnClickListener { deleteDialog.dismiss() }
        // The dialog closes before the delete runs.
        deleteDialogBinding.lblSubmit.setOnClickListener { deleteDialog.dismiss(); delete.onClick(binding.recyclerTrack) }
        deleteDialog.show()
    }

    /** The popup's "Copy link": the link the episode's share sends, on the clipboard. */
    fun copyLink(track: PlayerTrack) {
        // The clip's label is the episode title; its text is the short link.
        requireContext().getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(track.title, track.shortUrl))
    }

    override fun onLikeClick(position: Int, track: PlayerTrack) {
        // The like listener starts from the episode's current state.
        isLiked = track.hasLiked
        LikeClickListener(track, this).onClick(binding.recyclerTrack)
    }

    override fun onItemClick(position: Int, album: RelatedShowsResponse) {
        // Opens another instance of this screen for the related show through the global action.
        findNavController().navigate(ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment(album.uniqueSlug))
    }

    /** The show's like: guests get the sign-in prompt; otherwise the new state is shown and posted. */
    fun likeShow(response: ShowDetailsResponse) {
        if (prefs.isAnonymous) {
            // For a guest the sign-in dialog is toggled (closed if showing, otherwise opened) and
            // nothing is posted.
            loginDialog?.let { if (it.isShowing) it.dismiss() else it.show() }
            return
        }
        // The state and label change before the request, so the button answers at once.
        val liked = !isShowLiked
        isShowLiked = liked
        binding.lblLike.isSelected = liked
        binding.lblLike.setText(if (liked) R.string.show_liked else R.string.views_lbl_like)
        // is_anonymous is always false here, since guests returned above.
        val data = JSONObject().put("is_anonymous", prefs.isAnonymous).put("lang", response.language)
            .put("show_id", response.uniqueSlug).put("show_name", response.title).put("page_source", "show_details")
        val body = JSONObject().put("event_name", if (liked) "like" else "unlike").put("platform", "android")
            .put("user_id", prefs.userFirebaseId).put("data", data)
            .toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        // A fresh scope on the IO dispatcher, not tied to the view. A failure is only logged, and
        // the label keeps its new state.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (liked) LikeResponseLogger(body, this@ShowDetailsFragment, liked).log()
                else SetLikesResponseLogger(body, this@ShowDetailsFragment, liked).log()
            } catch (e: Exception) {
                Timber.d("Analytics response..like...Exception...$e")
            }
        }
    }

    /**
     * Shows and episodes share one subject string. The type picks the share label and the shortUrl
     * key, and the slug forms the "/$slug" path.
     */
    private fun share(title: String?, message: String, type: String, slug: String, shortUrl: String?, imageUrl: String?) =
        ShareHelper.share(requireActivity(), title, "", shortUrl, getString(R.string.share_show_subject), message, imageUrl, imageUrl,
            type, slug, "in_app_show_page", "basic_sharing", "others", "others", "/$slug", "", "", "show_page", "share_$type",
            "", "${type}_shortUrl", shortUrl, "")

    /**
     * The delete label appears when any downloaded episode has this track's id, otherwise the
     * download label.
     */
    private fun downloadLabel(track: PlayerTrack) =
        if (playerViewModel.getDownloadedEpisodes().any { it.id == track.id }) R.string.delete_downloaded_episode
        else R.string.views_lbl_download_episode

    /** See more: the show's description sheet, the show alone (no episode). */
    fun showDescription(response: ShowDetailsResponse) {
        // Episode-only fields are left blank or zero, so the sheet describes the show alone.
        val wrapper = DescriptionWrapper(response.title, "", 0, response.featuredImageUrl, response.description, "", false, 0,
            response.language, response.uniqueSlug)
        // Shown as a child fragment tagged "description", with the wrapper passed as its
        // navigation args.
        DescriptionDialogFragment().apply { arguments = DescriptionFragmentArgs(wrapper).toBundle() }.show(childFragmentManager, "description")
    }

    /** The popup's "Episode info": the episode's description sheet with its like; the text is applied once laid out. */
    fun showEpisodeInfo(track: PlayerTrack) {
        // The title joins the track number, as text, with the episode title.
        dialogDescriptionBinding.lblTitle.text = getString(R.string.episode_no_and_title, track.trackNo.toString(), track.title)
        dialogDescriptionBinding.lblAlbum.text = track.album
        isLiked = track.hasLiked
        dialogDescriptionBinding.imgLike.isSelected = track.hasLiked
        // The like listener is replaced on each call, so it acts on the episode now shown.
        dialogDescriptionBinding.lblLikeAnim.setOnClickListener(LikeClickListener(track, this))
        dialogDescriptionBinding.ivIcon.viewTreeObserver.addOnGlobalLayoutListener(DescriptionLayoutListener(track, this))
        descriptionDialog.show()
    }

    /** Opens the more-options popup beside the row: download or delete the episode, its info, share it, copy its link. */
    fun showMoreOptions(anchor: View, track: PlayerTrack) {
        // A new window wraps the shared popup view each time. It is focusable, so it takes focus
        // while open.
        val window = PopupWindow(popupWindowBinding.root, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindowBinding.lblDownloadEpisode.setText(downloadLabel(track))
        popupWindowBinding.containerDownloadEpisode.setOnClickListener(PopupDownloadClickListener(this, track, window))
        // Each item closes the window before it acts.
        popupWindowBinding.containerEpisodeInfo.setOnClickListener { window.dismiss(); showEpisodeInfo(track) }
        // onShareClick ignores its position, so 0 is passed.
        popupWindowBinding.containerShareEpisode.setOnClickListener { window.dismiss(); onShareClick(0, track) }
        popupWindowBinding.containerCopyLink.setOnClickListener { window.dismiss(); copyLink(track) }
        window.showAsDropDown(anchor)
    }

    /** An episode's like answered: the sheet's like and the episode's row show the new state and count. */
    fun handleLikeUpdateInstance(hasLiked: Boolean, likes: Int, track: PlayerTrack) {
        isLiked = hasLiked
        dialogDescriptionBinding.imgLike.isSelected = hasLiked
        // The animation-end listener is added only for a like while the sheet is open.
        if (hasLiked && descriptionDialog.isShowing) dialogDescriptionBinding.lblLikeAnim.addAnimationEndListener(AnimationEndListener())
        // The row is found by id in the loaded items. If it is not loaded, only the sheet is
        // updated.
        val index = episodeAdapter.snapshot().items.indexOfFirst { it.id == track.id }
        if (index < 0) return
        val row = episodeAdapter.snapshot().items[index]
        // Example: with hasLiked true and likes 12, the row shows as liked with a count of 12 and
        // is rebound.
        row.hasLiked = hasLiked
        row.likesCount = likes
        episodeAdapter.notifyItemChanged(index)
    }

    fun setDescriptionWidth(height: Int) {
        // Sets the sheet description's minimum height to the value passed in.
        dialogDescriptionBinding.lblDescription.minHeight = height
    }

    fun setDescriptionLines(width: Int) {
        // Caps the sheet description's width at the value passed in.
        dialogDescriptionBinding.lblDescription.maxWidth = width
    }

    fun applyDescriptionHtml(html: String) {
        // Renders the HTML in compact mode, as show() does for the page description.
        dialogDescriptionBinding.lblDescription.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
