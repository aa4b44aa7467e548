/*
 * Language store contract whose replaceAll rejects a null list, deletes every row through clearAll
 * and then inserts the given list.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.jalvenex.data.db.Language;

import java.util.List;

public abstract class LanguageDaoBase implements EntityDao<Language> {
   public abstract void clearAll();

   public abstract LiveData<List<Language>> observeActive();

   public void replaceAll(List<Language> languages) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languages, "languages");
      this.clearAll();
      this.insertAndReturnIds(languages);
   }
}
