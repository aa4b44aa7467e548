package com.jalvenex.ui.search.searchresult

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.PlayerFragmentDirections
import app.navigation.ShowDetailsFragmentDirections
import com.jalvenex.R
import com.jalvenex.data.db.entity.SearchResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The results of a query typed or spoken on the search screen, page by page, with a footer that
 * shows loading or a retry button. A show opens its details; an episode opens the player.
 */
class SearchResultFragment : Fragment(R.layout.fragment_search_result), SearchResultAdapter.SearchResultListener {

    private val viewModel: SearchViewModel by viewModel()
    private val args by navArgs<SearchResultFragmentArgs>()
    private val resultAdapter = SearchResultAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.search_query).text = args.query
        view.findViewById<View>(R.id.search_back).setOnClickListener { findNavController().popBackStack() }
        view.findViewById<RecyclerView>(R.id.rv_search_result).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = resultAdapter.withLoadStateFooter(RetryFooterAdapter { resultAdapter.retry() })
        }
        viewModel.results.observe(viewLifecycleOwner) { resultAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
        // A view made again for the same query keeps the pages already loaded.
        if (viewModel.query != args.query) {
            viewModel.query = args.query
            viewModel.search(args.query, args.searchType)
        }
    }

    override fun onShowClick(searchResult: SearchResult) {
        findNavController().navigate(ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment(searchResult.uniqueSlug))
    }

    override fun onEpisodeClick(searchResult: SearchResult) {
        findNavController().navigate(PlayerFragmentDirections.actionGlobalPlayerFragment(searchResult.uniqueSlug, searchResult.showSlug))
    }
}
