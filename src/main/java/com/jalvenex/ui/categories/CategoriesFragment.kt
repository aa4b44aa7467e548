/*
 * Shows one category's shows in a two-column grid, with language chips for filtering. The fragment
 * is identified by the slug in its navigation arguments. onViewCreated runs initView, setListeners
 * and observeViewModel in that order. When the slug is new, initView resets the view model's
 * language state, seeds selectedIds from the stored user's languages and writes the joined
 * selection. observeViewModel then fills the grid and rebuilds the chips from each successful
 * categoryResponse. Chip clicks edit selectedIds and push a new selection, and a show click posts
 * an analytics event before navigating to its details.
 */
package com.jalvenex.ui.categories

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.jalvenex.data.remote.CategoryResponse
import com.jalvenex.data.remote.NetworkChannelLanguages as NetworkCategoryLanguages
import com.jalvenex.data.remote.NetworkCategoryShows
import app.ui.binding.CategoryBinding
import com.jalvenex.vo.Resource
import com.google.android.material.chip.Chip
import app.navigation.ShowDetailsFragmentDirections
import analytics.events.ScreenViewEventBuilder
import app.image.loadImage as load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewbinding.viewBinding

/**
 * The controller is built lazily with this fragment as its callbacks, which is how grid taps reach
 * onCategoryClick.
 */
class CategoriesFragment : BaseFragment(R.layout.fragment_categories), CategoryController.Callbacks {

    val binding by viewBinding(CategoryBinding::bind)
    private val categoryController by lazy { CategoryController(this) }
    private val navArgs by navArgs<CategoriesFragmentArgs>()
    private val viewModel: CategoriesViewModel by viewModel()
    /**
     * A reused list that holds only the latest response's shows and is handed to the controller.
     */
    private val categoryShows = ArrayList<NetworkCategoryShows>()
    /**
     * Language names currently selected. New slugs seed it in initView and chip clicks edit it,
     * and rebuilt chips read their checked state from it.
     */
    private val selectedIds = ArrayList<String>()

    init {
        Observer<Resource<CategoryResponse>> {
            when (it) {
                is Resource.Loading -> {
                    viewModel.loadingState.value = true
                }
                is Resource.Success -> {
                    val response = it.data
                    if (response != null) {
                        Log.v("fetchCategoryShow", "..${response.shows.size}")
                        setUpCategoryShow(it.data)
                    }
                }
                is Resource.Error -> {
                    AppLogger.error(it.exception, "ralleNiaData ex:")
                }
            }
        }
    }

    private fun observeViewModel() {
        // True shows the progress view and false hides it; with no progressListener nothing
        // happens.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            progressListener?.setProgressVisibility(if (it) View.VISIBLE else View.GONE)
        }


        viewModel.categoryResponse.observe(viewLifecycleOwner){
            when (it) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    viewModel.loadingState.value = false
                    setUpCategoryShow(it.data)
                    Log.v("Category Language....",".......${it.data?.languages}")
                    setUpLanguageChips(it.data!!.languages)
                }
                is Resource.Error -> {
                    viewModel.loadingState.value = false
                }
            }
        }

    }

    /**
     * Shows the category's shows in the grid, or the empty text when there are none
     */
    private fun showCategories(categoryList: ArrayList<NetworkCategoryShows>) {
        Log.v("selected Language","size----${categoryList.size}")
        // An empty list, such as a language filter with no matching shows, swaps the grid for the
        // no-data text.
        if (categoryList.isEmpty()) {
            makeGone(binding.rvGrid)
            makeVisible(binding.txtNoData)
        } else {
            categoryController.setData(categoryList)
            makeVisible(binding.rvGrid)
            makeGone(binding.txtNoData)
        }
    }
    private fun setUpCategoryShow(categoryResponse : CategoryResponse?){
        if(categoryResponse != null) {
            // Clearing before addAll keeps shows from an earlier response out of the grid.
            categoryShows.clear()
            categoryShows.addAll(categoryResponse.shows)
            // The body switches straight to Main, so all view updates run on the main thread,
            // while mainLayout is made visible before that block runs.
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    // Update category related details (image, name)
                    categoryResponse.bannerImageUrl?.takeIf { it.isNotEmpty() }
                        ?.let { binding.ivCategoryIcon.load(it) }
                    // An empty banner URL or name leaves the previous image or title in place.
                    if (categoryResponse.name.isNotEmpty()) {
                        binding.lblCategory.text = categoryResponse.name
                    }
                    showCategories(categoryShows)
                }
            }
            makeVisible(binding.mainLayout)
        }else{
            AppLogger.log("Something went wrong")
        }
    }
    private fun setUpLanguageChips(item: List<NetworkCategoryLanguages>?) {
        val chipGroup = binding.chipGroup
        // Several languages may be checked at once.
        chipGroup.isSingleSelection = false
        if (item.isNullOrEmpty()) {
            makeGone(chipGroup)
        } else {
            // Old chips are removed so each response's languages replace, rather than add to, the
            // previous set.
            chipGroup.removeAllViews()
            item.forEach { data ->
                val chip = layoutInflater.inflate(R.layout.layout_chip_choice, chipGroup, false) as Chip
                // For example, fullName "Hindi" with showCount 12 gives "Hindi  (12)", with two
                // spaces before the bracket.
                chip.text = data.fullName+"  (" +data.showCount+")"
                // The tag holds the language name, the same key stored in selectedIds.
                chip.tag = data.name
                chip.chipStrokeWidth = 1f
                chip.isCheckable = true
                chipGroup.addView(chip)
                // Restoring the checked state from selectedIds keeps the user's picks when chips
                // are rebuilt after a refetch.
                chip.isChecked = selectedIds.contains(data.name)
                chip.setOnClickListener {
                    // Chip toggles itself before this click listener runs, so isChecked is the new
                    // state. Each change sets loading and sends buildSelection of the whole list,
                    // not just the clicked language.
                    if (chip.isChecked) {
                        // The contains check stops a language from being added twice.
                        if (!selectedIds.contains(chip.tag.toString())) {
                            selectedIds.add(chip.tag.toString())
                            viewModel.loadingState.value = true
                            viewModel.selectedLanguages.value = viewModel.buildSelection(selectedIds)
                        }
                    } else {
                        selectedIds.remove(chip.tag.toString())
                        selectedIds.remove(chip.tag.toString())
                        viewModel.loadingState.value = true
                        viewModel.selectedLanguages.value = viewModel.buildSelection(selectedIds)
                    }
                }
            }
        }
    }
    fun setListeners(){
        binding.backImage.setOnClickListener {
            NavigationHelper.findNavController(this)
                .popBackStack()
        }


        // The callback passes a view id, and when no chip is found for it, nothing is toggled.
        binding.chipGroup.setOnCheckedChangeListener { chipGroup, i ->
            val selectedChip = binding.chipGroup.findViewById<Chip>(i)
            selectedChip?.let {
                AppLogger.log("setOnCheckedChangeListener: checkedId: $i :: ${it.text} :: ${it.tag}")
                viewModel.toggleLanguage(it.tag.toString())
            }


        }
    }

    override fun initView(){
        val uniqueSlug = navArgs.uniqueSlug
        AppLogger.log(
            "uniqueSlug : $uniqueSlug"
        )
        // Only a different slug resets state. Coming back to the same slug keeps the view model's
        // data and just reveals the layout.
        if(viewModel.selectedSlug.value != uniqueSlug) {
            viewModel.toggleLanguage("all")
            viewModel.selectedSlug.value = uniqueSlug
            lifecycleScope.launch(Dispatchers.IO) {
                val user = viewModel.getUser()
                user?.let { user ->
                    withContext(Dispatchers.Main) {
                        // Entries are joined with "-" and no trailing dash, so three languages
                        // give "a-b-c". The string uses each entry's string form, while
                        // selectedIds takes its name.
                        var languageString = StringBuilder()
                        user.userLangList.forEachIndexed { idx, data ->
                            if (idx < user.userLangList.size - 1) {
                                languageString.append(data)
                                languageString.append("-")
                            } else {
                                languageString.append(data)
                            }
                            selectedIds.add(data.name)
                        }
                        viewModel.selectedLanguages.value = languageString.toString()
                    }
                } ?: withContext(Dispatchers.Main) { viewModel.selectedLanguages.value = "" } // no stored user: every language
            }
        }else{
            makeVisible(binding.mainLayout)
        }

        // The controller's spanCount matches the two grid columns, and its spanSizeLookup decides
        // each item's width.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        with(binding.rvGrid) {
            setController(categoryController)
            categoryController.spanCount = 2
            layoutManager.spanSizeLookup = categoryController.spanSizeLookup
            this.layoutManager = layoutManager
            setItemSpacingDp(8)
        }


    }


    /**
     * Failures while building or sending the event are only logged, and navigation to the show's
     * details happens in every case.
     */
    override fun onCategoryClick(categoryItem: NetworkCategoryShows, position: Int) {
        try {
            val dataObject = JSONObject()
            dataObject.put("is_anonymous", prefs.isAnonymous)
            dataObject.put("lang", categoryItem.language)
            dataObject.put("show_id", categoryItem.uniqueSlug)
            dataObject.put("show_name", categoryItem.title)
            dataObject.put("page_source", "categories_page")

            val jsonObj = JSONObject()
            // The event name is sent as "SHOW_DETAILS".
            jsonObj.put("event_name", "show_details".uppercase())
            jsonObj.put("platform", "android")
            jsonObj.put("user_id", prefs.userFirebaseId)
            jsonObj.put("data", dataObject)

            val requestBody: RequestBody = jsonObj.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            // This scope is not tied to the fragment, so the request can finish after the user has
            // navigated away.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    var updatePagesResponse = viewModel.authRepository.sendAnalyticsEvents(requestBody)
                    AppLogger.log("Analytics Event  response..show_details......$updatePagesResponse")
                } catch (e: Exception) {
                    AppLogger.log("Analytics response..show_details...Exception...$e")
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            AppLogger.log("Analytics response..show_details...Exception...$e")
        }
        NavigationHelper.findNavController(this)
            .navigate(ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment(categoryItem.uniqueSlug))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A screen view is recorded each time the view is created, including on return from the
        // back stack.
        val event = ScreenViewEventBuilder
            .create("categories_page")
        session.trackLocalEvent(event)

        analytics.setCurrentScreen(requireActivity(), "categories_page", null)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Clearing loading here stops the progress view from staying visible while the fragment is
        // paused.
        viewModel.loadingState.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers attach after initView has written the slug and selection, and each observer
        // receives the latest LiveData value once it is attached.
        initView()
        setListeners()
        observeViewModel()
    }
}
