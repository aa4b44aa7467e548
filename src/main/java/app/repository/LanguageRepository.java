package app.repository;

import androidx.lifecycle.LiveData;

import com.jalvenex.data.db.Language;

import java.util.ArrayList;
import java.util.List;

import app.data.dao.LanguageDaoBase;

/**
 * The app's languages, kept in Room: the list synced from Firestore replaces the stored one, and
 * the active ones are observed.
 */
public final class LanguageRepository {
    private final LanguageDaoBase dao;

    public LanguageRepository(LanguageDaoBase dao) {
        this.dao = dao;
    }

    public LiveData<List<Language>> getLanguages() {
        return dao.observeActive();
    }

    public void insertLanguages(List<Language> languages) {
        List<Language> kept = new ArrayList<>();
        if (languages != null) {
            for (Language language : languages) {
                if (language != null) kept.add(language);
            }
        }
        dao.replaceAll(kept);
    }
}
