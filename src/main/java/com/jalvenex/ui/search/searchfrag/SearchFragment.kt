/*
 * Hosts the search screen: it fetches search sections from the view model, renders them through
 * SearchController, and turns typed, submitted or spoken queries into navigation to the search
 * result screen. onViewCreated wires the search view and attaches the controller first, then
 * starts observing, then sets up the voice button. The view model's userUpdated flag drives the
 * progress indicator and is set back to false on success, on error, after results are shown and on
 * pause. Clicks on category or channel items log a view-content event and navigate to the matching
 * category or channel screen.
 */
package com.jalvenex.ui.search.searchfrag

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.jalvenex.data.db.entity.SearchItem
import com.jalvenex.data.db.entity.SearchSection
import app.ui.binding.SearchFragmentBinding2
import com.jalvenex.ui.categories.CategoriesFragmentDirections
import com.jalvenex.ui.channels.ChannelsFragmentDirections
import analytics.events.ScreenViewEventBuilder
import analytics.events.ViewContentEvent
import extensions.loadBackground
import logging.AppLogger
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import reporting.Analytics
import resource.Resource
import app.viewbinding.viewBinding

class SearchFragment : BaseFragment(R.layout.fragment_search), SearchController.SearchCallbacks
{

    // 0 is sent for typed queries and 1 for queries from speech recognition; it is reset to 0
    // after each submit.
    private var searchType: Int = 0

    val binding by viewBinding(SearchFragmentBinding2::bind)

    private val viewModel: SearchViewModel by viewModel()

    // Lazy, so the controller is created on first use, with this fragment as its callbacks.
    private val controller by lazy {
        SearchController(this)
    }

    // LOADING only logs; SUCCESS with null data leaves the current list untouched.
    private val searchObserver = object : Observer<Resource<List<SearchSection>>> {
        override fun onChanged(results: Resource<List<SearchSection>>) {
            when (results!!.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.userUpdated.value = false
                    results.data?.let { data -> showResults(data) }
                }

                Resource.Status.LOADING -> AppLogger.info("fetching searchObserver")

                Resource.Status.ERROR -> {
                    viewModel.userUpdated.value = false
                    Analytics.instance.log(" error in fetching searchObserver: ${results.message}")
                    AppLogger.error(" error in fetching searchObserver: ${results.message}")
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getSearchSections().observe(viewLifecycleOwner, searchObserver)
        // True shows the indicator through progressListener; false makes it INVISIBLE, which keeps
        // its layout space.
        viewModel.userUpdated.observe(viewLifecycleOwner, Observer { isLoading ->
            progressListener?.setProgressVisibility(if (isLoading) View.VISIBLE else View.INVISIBLE)
        })
    }

    // An empty list swaps the recycler for the no-data text without calling setData, so the
    // controller keeps whatever models it last built.
    private fun showResults(response: List<SearchSection>) {
        AppLogger.info("SearchResponse size : ${response.size}")
        if (response.isEmpty()) {
            hide(binding.rvSearch)
            show(binding.txtNoData)
        } else {
            controller.setData(response)
            show(binding.rvSearch)
            hide(binding.txtNoData)
        }
        viewModel.userUpdated.value = false
    }

    fun setupSearchView() {

        binding.root.loadBackground(prefs.backgroundImageUrl)

        // The searchable configuration is looked up for the hosting activity's component, so the
        // search view uses that activity's searchable settings.
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val componentName = requireActivity().componentName
        val searchableInfo = searchManager.getSearchableInfo(componentName)

        with(binding.searchView) {
            queryHint = resources.getString(R.string.search_hint)
            setIconifiedByDefault(false)
            setSearchableInfo(searchableInfo)

        }
        binding.rvSearch.setController(controller)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Navigation is tried only while the fragment is attached; any exception from it is
            // printed and does not stop the search view from being reset below.
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    try {
                        if (isAdded) {
                            NavigationHelper.findNavController(this@SearchFragment).navigate(
                                    SearchFragmentDirections.toSearchResultFragment(
                                            query,
                                            searchType
                                    )
                            )

                        }

                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // setQuery with an empty string and submit false still fires
                    // onQueryTextChange, but with empty text, which the change handler ignores, so
                    // no second navigation follows.
                    try {
                        setSearchType(0)
                        binding.searchView.setQuery("", false)
                        binding.searchView.clearFocus()
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }

            // Every non-empty text change is submitted as a query.
            override fun onQueryTextChange(newText: String?): Boolean {
                // One character is enough: typing "a" navigates at once with query "a", and the
                // submit path then clears the field.
                if (newText?.length!! >= 1) {
                    onQueryTextSubmit(newText)
                }
                return true
            }
        })
    }

    fun setSearchType(type: Int) {
        searchType = type
    }

    override fun onCategoryClick(
            searchItem: SearchItem,
            position: Int,
            sectionSlug: String,
            sectionTitle: String
    ) {
        // Both click handlers log the section title and the position given by the controller,
        // tagged with the page name and item kind, before navigating by the item's slug.
        session.trackEvent(
                ViewContentEvent.build(
                        searchItem.slug,
                        "search_page", sectionTitle,
                        "category", position,
                        searchItem.name, ""
                )
        )
        NavigationHelper.findNavController(this).navigate(CategoriesFragmentDirections.actionCategoriesFragment(searchItem.slug))
    }

    override fun onChannelClick(searchItem: SearchItem, position: Int, sectionSlug: String, sectionTitle: String) {
        session.trackEvent(
                ViewContentEvent.build(
                        searchItem.slug,
                        "search_page", sectionTitle,
                        "channel", position,
                        searchItem.name, ""
                )
        )
        NavigationHelper.findNavController(this).navigate(ChannelsFragmentDirections.actionChannelsFragment(searchItem.slug))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1234 is the speech recognizer request started in setupVoiceSearch().
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            // Only the first recognizer match is used; setting the query with submit true runs
            // onQueryTextSubmit, which navigates with search type 1 and then resets it to 0.
            val matches = data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (matches != null && matches.size > 0) {
                val searchWrd = matches[0]
                setSearchType(1)
                binding.searchView.setQuery(searchWrd, true)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause so the progress indicator reads hidden when the screen comes back.
        viewModel.userUpdated.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        session.trackLocalEvent(ScreenViewEventBuilder.create("search_page"))
        analytics.setCurrentScreen(requireActivity(), "search_page", null)
        setupSearchView()
        observeViewModel()
        setupVoiceSearch()

    }

    fun setupVoiceSearch() {
        binding.imgSearchBtn.setOnClickListener {
            val pm = requireActivity().packageManager
            val activities = pm.queryIntentActivities(
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0
            )
            // Checking that some installed app handles the speech action before launching avoids
            // startActivityForResult failing with no matching activity.
            if (activities.isEmpty()) {
                showToast("Recognizer not present")
            } else {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        .putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now")
                // The recognizer gets the free-form language model and the prompt text; its
                // matches arrive in onActivityResult.
                startActivityForResult(intent, 1234)
            }
        }
    }
}
