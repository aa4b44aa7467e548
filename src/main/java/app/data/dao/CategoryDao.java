/*
 * Category table access: a Flow of all rows, a delete of all rows, plus the EntityDao methods.
 */
package app.data.dao;

import com.jalvenex.data.db.entity.Category;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public abstract class CategoryDao implements EntityDao<Category> {
  public abstract Flow<List<Category>> observeAll();

  public abstract void deleteAll();
}
