package app.data.dao;

import androidx.lifecycle.LiveData;

import com.jalvenex.data.db.entity.UserComment;

import java.util.List;

/**
 * Chat messages of the open live room, oldest first.
 */
public abstract class UserCommentDao implements EntityDao<UserComment> {
  public abstract LiveData<List<UserComment>> observeAll();

  public abstract void deleteAll();
}
