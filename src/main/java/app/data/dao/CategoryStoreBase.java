package app.data.dao;

import kotlinx.coroutines.flow.Flow;

import model.Categories;

public abstract class CategoryStoreBase implements EntityDao<Categories> {
  public abstract Flow<Categories> observeCategories();

  public abstract void clearCategories();

  // Replaces the stored categories with the given ones.
  public void saveCategories(Categories categories) {
    // The clear runs first, so afterward the inserted categories are what remains stored.
    clearCategories();
    insertAndReturnId(categories);
  }
}
