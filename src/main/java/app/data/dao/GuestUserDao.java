package app.data.dao;

import androidx.lifecycle.LiveData;

import com.jalvenex.data.db.entity.GuestUser;

import java.util.List;

/**
 * Guests of the open live room, one row per userId.
 */
public abstract class GuestUserDao implements EntityDao<GuestUser> {
  public abstract LiveData<List<GuestUser>> observeAll();

  public abstract void deleteUser(int userId);

  public abstract void deleteAll();
}
