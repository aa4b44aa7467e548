/*
 * Declares list-based insert and update for a DAO and builds single-item and upsert operations on
 * top of them. upsert inserts the whole list first, then sends only the ignored items to a single
 * updateAll call.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface EntityDao<T extends Object> {
  /**
   * Wraps obj in a one-element list and returns that list's only id.
   */
  public default long insertAndReturnId(T obj) {
    return insertAndReturnIds(Collections.singletonList(obj)).get(0);
  }

  public abstract List<Long> insertAndReturnIds(List<T> objList);

  public default void update(T obj) {
    updateAll(Collections.singletonList(obj));
  }

  public abstract void updateAll(List<T> objList);

  public default void upsert(List<T> objList) {
    UpsertHelper.upsertAll(this, objList);
  }

  public default void upsert(T obj) {
    upsert(Collections.singletonList(obj));
  }

  final class UpsertHelper {
    // Items whose insert was ignored (id -1) are updated instead.
    public static <T> void upsertAll(final EntityDao<T> obj, final List<T> objList) {
      Intrinsics.checkNotNullParameter(objList, "objList");
      final List<Long> ids = obj.insertAndReturnIds(objList);
      final ArrayList<T> itemsToUpdate = new ArrayList<T>();
      final int size = ids.size();
      // ids are matched to objList by index, e.g. ids [12, -1, 7] send only the second item to
      // updateAll; if no insert was ignored, updateAll is not called.
      for (int index = 0; index < size; index++) {
        if (((Number)ids.get(index)).longValue() == -1L) {
          itemsToUpdate.add(objList.get(index));
        }
      }
      if (!itemsToUpdate.isEmpty()) {
        obj.updateAll(itemsToUpdate);
      }
    }
  }
}
