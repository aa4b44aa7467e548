package app.data.dao;

import androidx.lifecycle.LiveData;

import com.jalvenex.player.PlayerModels;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A thin pass-through to PlayerDao, with no caching or threading of its own.
 */
public final class TrackRepository {
  private final PlayerDao trackDao;

  public TrackRepository(PlayerDao iPlayerTrackDao) {
    trackDao = iPlayerTrackDao;
  }

  // Suspend function in compiled form: deletes the track and completes with Unit.
  public Object deleteTrack(PlayerModels.PlayerTrack track, Continuation<? super Unit> $completion) {
    // The delete runs on the caller's thread. The method returns Unit directly and never suspends.
    trackDao.deleteTrack(track);
    return Unit.INSTANCE;
  }

  // Keeps the track as recently played; a track already stored is updated in place.
  public void saveTrack(PlayerModels.PlayerTrack track) {
    trackDao.upsert(track);
  }

  public LiveData<List<PlayerModels.PlayerTrack>> getTracks() {
    return trackDao.observeAll();
  }
}
