package app.data.dao;

import androidx.lifecycle.LiveData;

import com.jalvenex.player.PlayerModels;

import java.util.List;

/**
 * Recently played tracks (`track`); TrackDaoImpl is its Room implementation.
 */
public abstract class PlayerDao implements EntityDao<PlayerModels.PlayerTrack> {
  public abstract LiveData<List<PlayerModels.PlayerTrack>> observeAll();

  public abstract void deleteTrack(PlayerModels.PlayerTrack track);

  public abstract void deleteAll();
}
