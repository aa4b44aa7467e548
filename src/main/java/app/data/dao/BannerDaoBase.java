/*
 * Defines the banner table operations and replaceBanners, which clears the table with deleteAll
 * and then inserts the given list; subclasses supply the actual queries.
 */
package app.data.dao;

import com.jalvenex.data.db.entity.Banner;

import androidx.room.Transaction;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public abstract class BannerDaoBase implements EntityDao<Banner> {
  public abstract void deleteAll();

  public abstract Flow<List<Banner>> observeBanners();

  @Transaction
  public void replaceBanners(List<Banner> banners) {
    Intrinsics.checkNotNullParameter(banners, "banners");
    deleteAll();
    insertAndReturnIds(banners);
  }
}
