/*
 * Channel table access: a Flow of all rows, a delete of all rows, plus the EntityDao methods.
 */
package app.data.dao;

import com.jalvenex.data.db.entity.Channel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public abstract class ChannelDao implements EntityDao<Channel> {
  public abstract Flow<List<Channel>> observeAll();

  public abstract void deleteAll();
}
