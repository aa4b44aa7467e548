package app.data.dao;

import entity.LikedEpisode;

import java.util.List;

public abstract class LikedEpisodeDaoBase implements EntityDao<LikedEpisode> {
   public abstract kotlinx.coroutines.flow.c_2<List<LikedEpisode>> observeAll();

   public abstract void clearAll();

   /**
    * Clearing before inserting means no like from before the replace survives.
    */
   public void replaceAll(List<LikedEpisode> likes) {
      wm.i_2.g(likes, "likes");
      this.clearAll();
      this.insertAndReturnIds(likes);
   }
}
