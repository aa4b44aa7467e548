/*
 * Shows a two-column paged grid of albums for the section passed in the navigation arguments. When
 * the view is created, it records a screen view, posts the section slug to the view model,
 * attaches the controller to the grid, and observes album paging data, submitting each emission to
 * the controller. Clicking an album starts a show-details analytics request in the background and
 * then navigates to that show's details screen.
 */
package com.jalvenex.ui.dashboard.section.viewallalbum

import app.ui.albums.AlbumViewModel
import app.ui.albums.ViewAllFragmentArgs
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.jalvenex.data.remote.NetworkViewAllAlbumResult
import app.ui.binding.GridWithEmptyStateBinding
import analytics.events.ScreenViewEventBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import app.navigation.ShowDetailsFragmentDirections
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewbinding.viewBinding

class ViewAllFragment : BaseFragment(R.layout.fragment_view_all), ViewAllAlbumResultController.Callbacks {

    private val args: ViewAllFragmentArgs by navArgs()
    private val viewModel: AlbumViewModel by viewModel()
    val binding: GridWithEmptyStateBinding by viewBinding(GridWithEmptyStateBinding::bind)
    /**
     * Created lazily with this fragment as its Callbacks, so album clicks in the grid come back to
     * onSearchItemClicked.
     */
    private val controller: ViewAllAlbumResultController by lazy { ViewAllAlbumResultController(this) }
    private val section by lazy { args.section }

    /**
     * Navigation sits outside the try block, so an error while building the event still lets the
     * user reach the details screen.
     */
    override fun onSearchItemClicked(album: NetworkViewAllAlbumResult, position: Int) {

        //Track Show Details Page Show Click Event
        try {
            val dataObj = JSONObject().apply {
                put("is_anonymous", prefs.isAnonymous)
                put("lang", album.language)
                put("show_id", album.uniqueSlug)
                put("show_name", album.title)
                put("page_source", "view_all_page")
            }
            val jsonObject = JSONObject().apply {
                // Uppercased here, so the event name sent is SHOW_DETAILS.
                put("event_name", "show_details".uppercase())
                put("platform", "android")
                put("user_id", prefs.userFirebaseId)
                put("data", dataObj)
            }


            val requestBody =
                jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            // A fresh scope on the Default dispatcher is not tied to the fragment, so the request
            // keeps running after the navigation below leaves this screen.
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    val response = viewModel.authRepository.sendAnalyticsEvents(requestBody)
                    AppLogger.i(
                        "Analytics Event  response..show_details......" + response
                    )
                } catch (e: Exception) {
                    AppLogger.i("Analytics response..show_details...Exception..." + e.toString())
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.i("Analytics response..show_details...Exception..." + e.toString())
        }

        // Opens the details screen for the clicked album, identified by its unique slug.
        findNavController().navigate(
            ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment(album.uniqueSlug)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Records the screen view locally and with analytics before any UI setup.
        session.trackLocalEvent(
            ScreenViewEventBuilder
                .create("view_all_page")
        )
        analytics.setCurrentScreen(requireActivity(), "view_all_page", null)
        setUpRecyclerView()
        setUpBackClick()
        observeViewModel()
    }

    fun setUpBackClick() {
        binding.imgBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    fun setUpRecyclerView() {
        binding.lblHeader.text = section.title

        // postValue hands the slug to the view model asynchronously; it is delivered on the main
        // thread rather than at once.
        viewModel.slugQuery.postValue(section.uniqueSlug)

        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvGrid.apply {
            setController(controller)
            // The controller gets the same span count as the grid, so its span lookup can size
            // items within the two columns.
            controller.setSpanCount(2)
            layoutManager.spanSizeLookup = controller.spanSizeLookup
            setLayoutManager(layoutManager)
            setItemSpacingDp(16)
        }

    }

    private fun observeViewModel() {

        // This flag is read as a loading state: true shows the progress indicator, and false hides
        // it with INVISIBLE, which keeps its layout space.
        viewModel.userUpdated.observe(viewLifecycleOwner) { isLoading ->
            progressListener?.setProgressVisibility(if (isLoading)
                View.VISIBLE else View.INVISIBLE)
        }

        viewModel.albums.observe(viewLifecycleOwner) { pagingDataHolder ->
            if (pagingDataHolder != null) {
                setUpCategoryShow(pagingDataHolder)
                pagingDataHolder.filter { true }
            }
        }
    }

    private fun setUpCategoryShow(pagingDataHolder: PagingData<NetworkViewAllAlbumResult>) {
        if (pagingDataHolder.equals("")) {
            binding.rvGrid.makeGone()
            binding.txtNoData.makeVisible()
        } else {
            binding.imgBack.makeVisible()
            binding.lblHeader.makeVisible()
            // submitData suspends, so it runs in the fragment's lifecycle scope and stops when
            // that lifecycle ends.
            lifecycleScope.launch {
                controller.submitData(pagingDataHolder)
            }
            binding.rvGrid.makeVisible()
            binding.txtNoData.makeGone()

        }
    }

}
