/*
 * Loads search sections as soon as the view model is created, by collecting the repository's
 * Resource flow in viewModelScope and re-wrapping each emission into the LiveData that
 * getSearchSections exposes read-only. A loading emission is posted without data, success passes
 * its data through, and error keeps only its message. An exception thrown while collecting stops
 * the collection and is posted as an error as well.
 */
package com.jalvenex.ui.search.searchfrag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.SearchRepository
import app.ui.base.BaseViewModel
import resource.Resource
import com.jalvenex.data.db.entity.SearchSection
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SearchViewModel(
    private val repo: SearchRepository,
) : BaseViewModel() {

    private val sections = MutableLiveData<Resource<List<SearchSection>>>()

    init {
        fetchSearchSection()
    }

    private fun fetchSearchSection() {
        viewModelScope.launch {
            userUpdated.value = true
            try {
                repo.fetchSearchData().collect { result ->
                    when(result.status) {
                        Resource.Status.LOADING ->
                            sections.postValue(Resource.loading(null))
                        Resource.Status.SUCCESS ->
                            sections.postValue(Resource.success(result.data))
                        // The message is asserted non-null; an error without one throws, and the
                        // catch below then posts it as an error.
                        Resource.Status.ERROR ->
                            sections.postValue(Resource.error(result.message!!, null))
                    }
                }
            } catch (e: Exception) {
                // Any exception ends collection; it is logged, and sections gets it as an
                // error.
                e.printStackTrace()
                sections.postValue(Resource.error(e.message ?: e.toString(), null))
            }
        }
    }

    fun getSearchSections(): LiveData<Resource<List<SearchSection>>> = sections
}
