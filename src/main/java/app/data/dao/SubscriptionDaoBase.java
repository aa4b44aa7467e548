/*
 * Defines subscription table operations; replaceSubscription clears the table with deleteAll and
 * inserts the one given HasSubscribe, while observeSubscriptions emits a single record.
 */
package app.data.dao;

import com.jalvenex.data.db.entity.HasSubscribe;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionDaoBase implements EntityDao<HasSubscribe> {
  public abstract void deleteAll();

  public abstract Flow<HasSubscribe> observeSubscriptions();

  public void replaceSubscription(HasSubscribe subscription) {
    Intrinsics.checkNotNullParameter(subscription, "subscription");
    deleteAll();
    insertAndReturnId(subscription);
  }
}
