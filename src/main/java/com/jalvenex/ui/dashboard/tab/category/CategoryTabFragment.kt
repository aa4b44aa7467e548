/*
 * Shows the category tab. It logs a screen view, sets up the header, the search and language
 * buttons and a two-column Epoxy grid, then observes the view model. Category results flow from
 * the view model's LiveData through categoriesObserver into the grid controller, or into an
 * empty-state text. The view model's userUpdated flag drives the host's progress indicator, and
 * this fragment clears it once a result or an error arrives. Tapping a grid item calls back into
 * onCategoryClicked, which navigates to that category by its slug.
 */
package com.jalvenex.ui.dashboard.tab.category

import reporting.Analytics
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.jalvenex.data.db.entity.Category
import app.ui.binding.HomeBinding
import com.jalvenex.ui.categories.CategoriesFragmentDirections
import app.viewbinding.viewBinding
import analytics.events.ScreenViewEventBuilder
import extensions.loadBackground
import app.image.loadImage as loadDecoration
import app.image.loadImage
import app.navigation.LanguageDialogFragmentDirections
import app.navigation.SearchFragmentDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import timber.log.Timber

class CategoryTabFragment : BaseFragment(R.layout.fragment_category_tab), CategoryClickListener {

    val binding by viewBinding(HomeBinding::bind)

    private val viewModel: CategoryViewModel by viewModel()
    /**
     * Lazy, so the controller is built on first use in setupViews, and the fragment itself
     * receives the item taps.
     */
    private val gridController by lazy { CategoryGridController(callbacks = this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        session.trackLocalEvent(
            ScreenViewEventBuilder.create(
                "category_tab"
            )
        )
        analytics.setCurrentScreen(
            requireActivity(),
            "category_tab", null
        )
        setupViews()
        setupClickListeners()
        observeViewModel()

    }

    override fun setupClickListeners() {
        binding.searchButton.setOnClickListener {
            findNavController()
                .navigate(
                    SearchFragmentDirections.actionGlobalSearchFragment()
                )
        }

        binding.languageButton.setOnClickListener {
            findNavController()
                .navigate(LanguageDialogFragmentDirections.actionGlobalLanguageDialogFragment())
        }
    }

    override fun setupViews() {
        binding.logo.loadImage(prefs.logoUrl)
        // Without a decoration URL the header decoration view is hidden rather than left showing
        // stale content.
        if (prefs.decorationUrl!!.isNotEmpty()) {
            prefs.decorationUrl?.let {
                binding.headerDecoration.makeVisible()
                binding.headerDecoration.loadDecoration(it)
            }
        } else {
            binding.headerDecoration.makeGone()
        }
        binding.backgroundLayout.loadBackground(prefs.backgroundImageUrl)

        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.gridRecycler.apply {
            setController(gridController)
        }
        // The controller's spanCount must match the two columns of the GridLayoutManager, so the
        // span lookup it hands over splits rows consistently.
        gridController.apply {
            spanCount = 2
            layoutManager.spanSizeLookup = spanSizeLookup
        }
        binding.gridRecycler.layoutManager = layoutManager
        binding.gridRecycler.setItemSpacingDp(16)
    }

    private fun observeViewModel() {
        viewModel.categories.observe(viewLifecycleOwner, categoriesObserver)
        // userUpdated serves as the loading flag: true shows the progress indicator, false makes
        // it INVISIBLE, so it keeps its layout space.
        viewModel.userUpdated.observe(viewLifecycleOwner) { loading ->
            progressListener?.setProgressVisibility(if (loading) View.VISIBLE else View.INVISIBLE)
        }
    }

    /**
     * Declared as a property, so one observer instance is reused; observing with
     * viewLifecycleOwner stops updates when the view is destroyed.
     */
    private val categoriesObserver = Observer<Resource<List<Category>>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS carrying null data shows nothing and leaves the progress flag
                // unchanged.
                resource.data?.let { categories ->
                    Timber.d("categories successfully fetched: ${categories.size}")
                    showCategories(categories)
                }
            }
            Resource.Status.LOADING -> {
                Timber.d("fetching categories")
            }
            Resource.Status.ERROR -> {
                // Hides the progress indicator on failure, since showCategories, which normally
                // clears it, is not reached on this path.
                viewModel.userUpdated.value = false
                Analytics.getInstance().log(resource.message)
                Timber.e("error in fetching categories: ${resource.message}")
            }
        }
    }

    private fun showCategories(categories: List<Category>?) {
        // An empty list counts as no data: the grid is hidden and the empty text shown instead of
        // an empty grid.
        if (categories.isNullOrEmpty()) {
            binding.gridRecycler.makeGone()
            binding.emptyText.makeVisible()
        } else {
            bindCategories(categories)
            binding.gridRecycler.makeVisible()
            binding.emptyText.makeGone()
        }
        // Runs on both branches, so any delivered result ends the loading state.
        viewModel.userUpdated.value = false
    }

    private fun bindCategories(cats: List<Category>) {
        gridController.setData(cats)
    }

    override fun onCategoryClicked(category: Category) {
        Timber.d("onCategoryClicked: ${category.name} :: ${category.slug}")
        // If navigate throws, for instance because the action is not valid from the current
        // destination after a quick double tap, the stack trace is printed and the tap is ignored
        // instead of crashing.
        try {
            findNavController().navigate(
                CategoriesFragmentDirections.actionCategoriesFragment(
                    category.slug
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
