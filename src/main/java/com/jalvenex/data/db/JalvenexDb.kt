/*
 * An abstract Room database that exposes one accessor for each table's DAO, and a `clearAll` that
 * empties those tables through the DAOs. The deletes run one after another inside a single try
 * block. Any exception is reported to `Analytics` and `AppLogger` and then swallowed, so the
 * caller gets no signal that clearing failed.
 */
package com.jalvenex.data.db

import androidx.room.RoomDatabase
import app.data.dao.BannerDaoBase
import app.data.dao.CategoryDao
import app.data.dao.CategoryStoreBase
import app.data.dao.ChannelDao
import app.data.dao.GuestUserDao
import app.data.dao.LanguageDaoBase
import app.data.dao.LikedEpisodeDaoBase
import app.data.dao.NotificationDaoBase
import app.data.dao.PlayerDao
import app.data.dao.SearchResultDao
import app.data.dao.SearchSectionDao
import app.data.dao.SectionDao
import app.data.dao.SectionDaoBase
import app.data.dao.SubscriptionDaoBase
import app.data.dao.UserCommentDao
import app.data.dao.UserDao
import logging.AppLogger
import reporting.Analytics

abstract class JalvenexDb : RoomDatabase() {
    abstract fun bannerDao(): BannerDaoBase
    abstract fun sectionDao():SectionDao
    abstract fun channelDao(): ChannelDao
    abstract fun userDao(): UserDao
    abstract fun subscriptionDao(): SectionDaoBase
    abstract fun subscribeDao(): SubscriptionDaoBase
    abstract fun iPlayerDao(): PlayerDao
    abstract fun categoryDao(): CategoryDao
    abstract fun searchSecDao(): SearchSectionDao
    abstract fun searchResultDao(): SearchResultDao
    abstract fun languageDao(): LanguageDaoBase
    abstract fun imageAssetDao(): CategoryStoreBase
    abstract fun notificationMessageDao(): NotificationDaoBase
    abstract fun userCommentDao(): UserCommentDao
    abstract fun guestUserDao(): GuestUserDao
    abstract fun likesDao(): LikedEpisodeDaoBase
    /**
     * Each DAO call runs in the order written. If one throws, the calls after it are skipped, and
     * the tables already cleared stay empty.
     */
    suspend fun clearAll() {
        try {
            bannerDao().deleteAll()
            userDao().deleteAll()
            sectionDao().clearAll()
            categoryDao().deleteAll()
            channelDao().deleteAll()
            languageDao().clearAll()
            imageAssetDao().clearCategories()
            notificationMessageDao().clearAll()
            searchSecDao().clearAll()
            searchResultDao().deleteAll()
            subscriptionDao().deleteAll()
            likesDao().clearAll()
            subscribeDao().deleteAll()
            userCommentDao().deleteAll()
            guestUserDao().deleteAll()
            iPlayerDao().deleteAll()
        }catch (ex:Exception){
            // The exception is passed first to `Analytics` and then to `AppLogger`, and it is not
            // rethrown, so `clearAll` returns normally even after a failure.
            Analytics.getInstance().start(ex)
            AppLogger.e(ex ,"clear all table ex ")
        }
    }

}
