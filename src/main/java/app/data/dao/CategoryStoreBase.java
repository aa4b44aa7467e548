/*
 * Abstract DAO base for ImageAsset rows: subclasses supply the observe and clear queries, and
 * saveCategories clears before inserting the new value.
 */
package app.data.dao;

import kotlinx.coroutines.flow.Flow;

import com.jalvenex.data.db.entity.ImageAsset;

public abstract class CategoryStoreBase implements EntityDao<ImageAsset> {
  public abstract Flow<ImageAsset> observeCategories();

  public abstract void clearCategories();

  // Replaces the stored categories with the given ones.
  public void saveCategories(ImageAsset categories) {
    clearCategories();
    insertAndReturnId(categories);
  }
}
