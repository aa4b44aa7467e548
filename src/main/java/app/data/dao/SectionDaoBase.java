/*
 * Defines subscription section operations; replaceSections clears the table with deleteAll and
 * then inserts the given list as two separate calls with no shared transaction here.
 */
package app.data.dao;

import com.jalvenex.data.db.entity.SubscriptionSection;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public abstract class SectionDaoBase implements EntityDao<SubscriptionSection> {
  public abstract void deleteAll();

  public abstract Flow<List<SubscriptionSection>> observeSections();

  public void replaceSections(List<SubscriptionSection> sections) {
    Intrinsics.checkNotNullParameter(sections, "subscription");
    deleteAll();
    insertAndReturnIds(sections);
  }
}
