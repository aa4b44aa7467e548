package app.repository

import androidx.lifecycle.LiveData
import app.data.dao.LanguageDaoBase
import com.jalvenex.data.db.Language

/** The app's languages, as kept in Room: the active ones for the language sheet and the dashboard. */
class LanguageRepository(private val languageDao: LanguageDaoBase) {

    /** The active languages, in the order the store gives them. */
    val languages: LiveData<List<Language>> by lazy { languageDao.observeActive() }

    @JvmName("activeLanguages")
    fun getLanguages(): LiveData<List<Language>> = languages

    /** Replaces the stored languages with [languages]; null entries are skipped. */
    fun insertLanguages(languages: List<Language?>?) {
        languageDao.replaceAll(languages?.filterNotNull() ?: emptyList())
    }
}
