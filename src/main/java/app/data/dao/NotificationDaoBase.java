/*
 * Notification store contract that exposes all rows as LiveData; replaceAll rejects a null list,
 * clears every row through clearAll, then inserts the given notifications.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.jalvenex.data.db.entity.NotificationMessage;

import java.util.List;

public abstract class NotificationDaoBase implements EntityDao<NotificationMessage> {
   public abstract LiveData<List<NotificationMessage>> observeAll();

   public abstract void clearAll();

   public void replaceAll(List<NotificationMessage> notifications) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notifications, "notifications");
      this.clearAll();
      this.insertAndReturnIds(notifications);
   }
}
