package com.jalvenex.ui.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.livedata.SingleValueLiveData
import app.repository.LanguageRepository
import app.ui.base.BaseViewModel
import com.jalvenex.data.remote.CategoryResponse
import com.jalvenex.vo.Resource

/**
 * A category page: the category in [selectedSlug], its shows in the languages of [selectedLanguages]
 * ("a-b", "" for all), fetched again whenever either changes.
 */
class CategoriesViewModel(private val languageRepository: LanguageRepository) : BaseViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val selectedSlug = MutableLiveData<String>()
    val selectedLanguages = MutableLiveData<String>()

    /** The language chip last chosen; "all" when none is. */
    var filter = "all"
        private set

    val categoryResponse: LiveData<Resource<CategoryResponse>> = selectedSlug.switchMap { slug ->
        if (slug == null) return@switchMap SingleValueLiveData.create()
        selectedLanguages.switchMap { languages -> authRepository.getCategory(slug, languages ?: "") }
    }

    fun toggleLanguage(language: String) {
        filter = language
    }

    /** Joins the chosen language names with "-": ["a", "b"] gives "a-b". */
    fun buildSelection(ids: List<String>): String = ids.joinToString("-")
}
