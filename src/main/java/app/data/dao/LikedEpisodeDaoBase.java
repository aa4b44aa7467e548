/*
 * Liked-episode store contract whose replaceAll rejects a null list, deletes every row through
 * clearAll, then inserts the given likes.
 */
package app.data.dao;

import com.jalvenex.data.db.entity.LikedEpisode;

import java.util.List;

public abstract class LikedEpisodeDaoBase implements EntityDao<LikedEpisode> {
   public abstract kotlinx.coroutines.flow.Flow<List<LikedEpisode>> observeAll();

   public abstract void clearAll();

   public void replaceAll(List<LikedEpisode> likes) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likes, "likes");
      this.clearAll();
      this.insertAndReturnIds(likes);
   }
}
