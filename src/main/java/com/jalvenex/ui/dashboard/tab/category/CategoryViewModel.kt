/*
 * Loads the category list once, when the view model is created, and republishes each emission of
 * the repository flow as a Resource on categories. Before collecting, it raises userUpdated so the
 * screen shows progress; clearing it is left to the observer. Errors reported by the flow and
 * exceptions thrown while collecting both end up as ERROR resources with null data.
 */
package com.jalvenex.ui.dashboard.tab.category

import reporting.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.jalvenex.data.db.entity.Category
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.repository.CategoryRepository
import resource.Resource

class CategoryViewModel(private val repository: CategoryRepository) : BaseViewModel() {

    private val categoriesLiveData = MutableLiveData<Resource<List<Category>>>()
    val categories: LiveData<Resource<List<Category>>> get() = categoriesLiveData

    /**
     * Fetching in init ties the request to the view model's lifetime, so a recreated fragment
     * reattaches to the existing result instead of fetching again.
     */
    init {
        fetchCategories()
    }

    private fun fetchCategories() {
        viewModelScope.launch {
            userUpdated.value = true
            try {
                repository.fetchCategories()
                    .collect { resource ->
                        when (resource.status) {
                            Resource.Status.LOADING -> {
                                // postValue delivers on the main thread; if LOADING and SUCCESS
                                // are posted in quick succession, observers may see only the later
                                // one.
                                categoriesLiveData.postValue(Resource.loading(null))
                            }

                            Resource.Status.SUCCESS -> {
                                categoriesLiveData.postValue(Resource.success(resource.data))
                            }

                            Resource.Status.ERROR -> {
                                Analytics.getInstance().log(resource.message)
                                categoriesLiveData.postValue(
                                    Resource.error(
                                        resource.message!!,
                                        null
                                    )
                                )
                            }
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                // Falls back to toString when the exception carries no message, so the error
                // resource always has text.
                categoriesLiveData.postValue(Resource.error(e.message ?: e.toString(), null))
            }
        }
    }

}
