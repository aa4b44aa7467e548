/*
 * Opens a Room database and hands out its data access objects through static provider functions,
 * alongside a Koin module kept in a static field. provideDatabase builds the database, and each
 * DAO provider takes that database and forwards to a private helper that calls the matching
 * accessor on it. The player path differs: provideIPlayerDao reads the player DAO directly, and
 * provideIPlayerRepository wraps that DAO in a TrackRepository. Calls must therefore run in order:
 * database first, then DAOs, then the repository.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.BannerDaoBase;
import app.data.dao.CategoryDao;
import app.data.dao.CategoryStoreBase;
import app.data.dao.ChannelDao;
import app.data.dao.GuestUserDao;
import app.data.dao.LanguageDaoBase;
import app.data.dao.LikedEpisodeDaoBase;
import app.data.dao.NotificationDaoBase;
import app.data.dao.PlayerDao;
import app.data.dao.SearchResultDao;
import app.data.dao.SearchSectionDao;
import app.data.dao.SectionDao;
import app.data.dao.SectionDaoBase;
import app.data.dao.SubscriptionDaoBase;
import app.data.dao.TrackRepository;
import app.data.dao.UserCommentDao;
import app.data.dao.UserDao;

public final class DatabaseModuleKt {

    /**
     * Built once when the class loads, so getModule returns this same Module object on every call.
     */
    private static final Module appModule = ModuleDSLKt.module(false, false, ModuleDefinition.instance);

    public static final Module getModule() {
        return appModule;
    }

    /**
     * Each call builds a new database object through buildDatabase, and nothing here caches it, so
     * callers that need one shared instance must keep it themselves.
     */
    public static final JalvenexDb provideDatabase(Context context) {
        return buildDatabase(context);
    }

    public static final BannerDaoBase provideBannerDao(JalvenexDb db) {
        return bannerDao(db);
    }

    public static final CategoryDao provideCategoryDao(JalvenexDb db) {
        return categoryDao(db);
    }

    public static final ChannelDao provideChannelDao(JalvenexDb db) {
        return channelDao(db);
    }

    public static final GuestUserDao provideGuestUserDao(JalvenexDb db) {
        return guestUserDao(db);
    }

    /**
     * Returns CategoryStoreBase, taken from the database's imageAssetDao accessor, so callers
     * should match this provider by its return type rather than its name.
     */
    public static final CategoryStoreBase provideImageAssetDao(JalvenexDb db) {
        return imageAssetDao(db);
    }

    public static final LanguageDaoBase provideLanguageDao(JalvenexDb db) {
        return languageDao(db);
    }

    public static final LikedEpisodeDaoBase provideLikesDao(JalvenexDb db) {
        return likesDao(db);
    }

    public static final NotificationDaoBase provideNotificationMessageDao(JalvenexDb db) {
        return notificationMessageDao(db);
    }

    public static final SearchResultDao provideSearchResultDao(JalvenexDb db) {
        return searchResultDao(db);
    }

    public static final SearchSectionDao provideSearchSecDao(JalvenexDb db) {
        return searchSecDao(db);
    }

    public static final SectionDao provideSectionDao(JalvenexDb db) {
        return sectionDao(db);
    }

    public static final SubscriptionDaoBase provideSubscribeDao(JalvenexDb db) {
        return subscribeDao(db);
    }

    /**
     * Returns SectionDaoBase, while provideSubscribeDao above returns SubscriptionDaoBase, so the
     * two similar names lead to different types.
     */
    public static final SectionDaoBase provideSubscriptionDao(JalvenexDb db) {
        return subscriptionDao(db);
    }

    public static final UserCommentDao provideUserCommentDao(JalvenexDb db) {
        return userCommentDao(db);
    }

    public static final UserDao provideUserDao(JalvenexDb db) {
        return userDao(db);
    }

    /**
     * Unlike the other DAO providers, this one checks its argument for null before use, throwing
     * with the parameter name, and calls the accessor without a private helper.
     */
    public static final PlayerDao provideIPlayerDao(JalvenexDb jalvenexDb) {
        Intrinsics.checkNotNullParameter(jalvenexDb, "jalvenexDb");
        return jalvenexDb.iPlayerDao();
    }

    /**
     * Creates a fresh TrackRepository on each call around the given DAO, which should come from
     * provideIPlayerDao.
     */
    public static final TrackRepository provideIPlayerRepository(PlayerDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        return new TrackRepository(dao);
    }



    /**
     * allowMainThreadQueries lets DAO calls run on the UI thread without Room rejecting them, and
     * any downgrade to a lower schema version also drops and recreates the tables.
     */
    private static final JalvenexDb buildDatabase(Context context) {
        // Opens the file "jalvenex.db", and renaming it starts from an empty store. Upgrading from
        // any schema version 1 through 49 without a migration path drops and recreates the tables,
        // losing their rows. Versions from 50 on get no such fallback from this call.
        RoomDatabase database = Room.databaseBuilder(context, JalvenexDb.class, "jalvenex.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigrationOnDowngrade()
                .fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27,
                        28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49)
                .build();
        // Throws if build returned null, so the cast below never sees null.
        Intrinsics.checkNotNullExpressionValue(database, "Room\n        .databaseBu…       )\n        .build()");
        // The cast holds because the builder was given JalvenexDb.class.
        return (JalvenexDb) database;
    }

    /**
     * Each private helper from here down forwards to exactly one accessor on the database, and the
     * public provider of the same stem calls it.
     */
    private static final BannerDaoBase bannerDao(JalvenexDb db) {
        return db.bannerDao();
    }

    private static final CategoryDao categoryDao(JalvenexDb db) {
        return db.categoryDao();
    }

    private static final ChannelDao channelDao(JalvenexDb db) {
        return db.channelDao();
    }

    private static final GuestUserDao guestUserDao(JalvenexDb db) {
        return db.guestUserDao();
    }

    private static final CategoryStoreBase imageAssetDao(JalvenexDb db) {
        return db.imageAssetDao();
    }

    private static final LanguageDaoBase languageDao(JalvenexDb db) {
        return db.languageDao();
    }

    private static final LikedEpisodeDaoBase likesDao(JalvenexDb db) {
        return db.likesDao();
    }

    private static final NotificationDaoBase notificationMessageDao(JalvenexDb db) {
        return db.notificationMessageDao();
    }

    private static final SearchResultDao searchResultDao(JalvenexDb db) {
        return db.searchResultDao();
    }

    private static final SearchSectionDao searchSecDao(JalvenexDb db) {
        return db.searchSecDao();
    }

    private static final SectionDao sectionDao(JalvenexDb db) {
        return db.sectionDao();
    }

    private static final SubscriptionDaoBase subscribeDao(JalvenexDb db) {
        return db.subscribeDao();
    }

    /**
     * Backs provideSubscriptionDao: the database's subscriptionDao accessor yields a
     * SectionDaoBase.
     */
    private static final SectionDaoBase subscriptionDao(JalvenexDb db) {
        return db.subscriptionDao();
    }

    private static final UserCommentDao userCommentDao(JalvenexDb db) {
        return db.userCommentDao();
    }

    private static final UserDao userDao(JalvenexDb db) {
        return db.userDao();
    }
}
