/*
 * Builds JalvenexDb with the same Room options the app uses and checks each DAO's write and read
 * rules. Replace calls drop old rows, upserts update rows with the same key, observers see only
 * the rows their queries select and in their order, and clearAll empties every table. Before each
 * test, Room's executors are made to run inline, so reads through Flow, LiveData or a raw COUNT
 * query see every write that came before them. After each test, the database is closed and the
 * default executor is restored.
 */
package com.jalvenex.data.db

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.jalvenex.data.db.entity.Banner
import com.jalvenex.data.db.entity.Category
import com.jalvenex.data.db.entity.Channel
import com.jalvenex.data.db.entity.Dashboard
import com.jalvenex.data.db.entity.GuestUser
import com.jalvenex.data.db.entity.HasSubscribe
import com.jalvenex.data.db.entity.ImageAsset
import com.jalvenex.data.db.entity.LanguagePreference
import com.jalvenex.data.db.entity.LikedEpisode
import com.jalvenex.data.db.entity.NotificationMessage
import com.jalvenex.data.db.entity.SearchItem
import com.jalvenex.data.db.entity.SearchResult
import com.jalvenex.data.db.entity.SearchSection
import com.jalvenex.data.db.entity.Section
import com.jalvenex.data.db.entity.Subscription
import com.jalvenex.data.db.entity.SubscriptionSection
import com.jalvenex.data.db.entity.User
import com.jalvenex.data.db.entity.UserComment
import com.jalvenex.player.ContentType2
import com.jalvenex.player.PlayerModels.PlayerTrack
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JalvenexDbTest {
    private lateinit var db: JalvenexDb

    @Before
    fun open() {
        // Room's queries and LiveData run on the calling thread, so each read is done on return.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // As DatabaseModuleKt.buildDatabase builds it.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), JalvenexDb::class.java, "jalvenex.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigrationOnDowngrade()
            .fallbackToDestructiveMigrationFrom(*(1..49).toList().toIntArray())
            .build()
    }

    @After
    fun close() {
        db.close()
        // A null delegate puts back the default executor, so the inline one does not carry over
        // into later tests.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /**
     * Works only because the inline executor delivers the current value inside observeForever, so
     * value is set before the return; otherwise the non-null assertion throws. The observer stays
     * attached, which keeps the LiveData active for later calls.
     */
    private fun <T> LiveData<T>.now(): T {
        var value: T? = null
        observeForever { value = it }
        return value!!
    }

    /**
     * Counts rows with a raw query that bypasses the DAOs, so each table is checked at its source;
     * use closes the cursor.
     */
    private fun rows(table: String): Int =
        db.query("SELECT COUNT(*) FROM `$table`", null).use { it.moveToFirst(); it.getInt(0) }

    /**
     * Only id and datetime vary between tracks, and datetime decides which tracks count as recent.
     */
    private fun track(id: String, datetime: Long) = PlayerTrack(id, 1, "t", null, "http://a/$id.mp3", null, "en",
        0, false, false, null, null, "show", null, null, null, null, null, datetime = datetime, isLive = false,
        shortUrl = "", showShortUrl = "", trackType = ContentType2.Episode)

    /**
     * Two users built here differ only in firstName, so a second upsert must replace the first
     * rather than add a row.
     */
    private fun user(firstName: String) = User(1, 7, "fid", "", "", "a@b", firstName, "", true, "[en]",
        listOf(LanguagePreference("en")), "", "", "")

    private val dashboard = Dashboard("d1", "show", "Ep", "n", "Show", "en", "episode", null, null, null, null, null, "")

    @Test
    fun opensWithTheGivenSchemaAndReplacesSectionsAndBanners() = runBlocking {
        db.sectionDao().replaceAll(listOf(Section("top", 1, "Top", "", "top", "", "", "", "", listOf(dashboard))))
        db.sectionDao().replaceAll(listOf(Section("new", 2, "New", "", "new", "", "", "", "", listOf(dashboard))))
        // After the second replaceAll only the new section is left, and its nested dashboard list
        // comes back from storage unchanged.
        assertEquals(listOf(dashboard), db.sectionDao().observeAll().first().single().dashboardList)
        db.bannerDao().replaceBanners(listOf(Banner("b1", "i", "en", 1, "show", "c", null)))
        db.bannerDao().replaceBanners(listOf(Banner("b2", "i", "en", 1, "show", "c", null)))
        assertEquals("b2", db.bannerDao().observeBanners().first().single().slug)
    }

    @Test
    fun upsertUpdatesChannelsCategoriesAndTheUser() = runBlocking {
        db.channelDao().upsert(listOf(Channel("c", "Old", "i")))
        db.channelDao().upsert(listOf(Channel("c", "New", "i"), Channel("d", "D", "i")))
        // Channel c keeps its row but takes the new name, d is added, and the rows come back in
        // that order.
        assertEquals(listOf("New", "D"), db.channelDao().observeAll().first().map { it.name })
        db.categoryDao().upsert(listOf(Category("k", "Old", "b", "i")))
        db.categoryDao().upsert(listOf(Category("k", "News", "b", "i")))
        assertEquals("News", db.categoryDao().observeAll().first().single().name)
        // With no row yet, getUser gives null rather than failing.
        assertNull(db.userDao().getUser())
        db.userDao().upsert(user("Old"))
        db.userDao().upsert(user("Asha"))
        assertEquals(user("Asha"), db.userDao().getUser())
        assertEquals(user("Asha"), db.userDao().observeUser().first())
    }

    @Test
    fun likedEpisodesAreReplacedAndAnEmptyListClearsThem() = runBlocking {
        val like = LikedEpisode("e1", "show", "Ep", "d", 1, "5m", "img", true)
        db.likesDao().replaceAll(listOf(like, like.copy(uniqueSlug = "e2", hasLiked = null)))
        // Replacing the list with e1 alone drops e2, which had been stored with a null hasLiked.
        db.likesDao().replaceAll(listOf(like))
        assertEquals(listOf(like), db.likesDao().observeAll().first())
        db.likesDao().replaceAll(emptyList())
        // An empty list clears the table rather than being skipped.
        assertEquals(0, rows("liked_episode"))
    }

    @Test
    fun recentlyPlayedKeepsTheTenNewestAndDeletesOne() {
        // Eleven tracks get datetime 1 to 11; the recent list holds ten, newest first, so t1 falls
        // off.
        db.iPlayerDao().insertAndReturnIds((1..11).map { track("t$it", it.toLong()) })
        val recent = db.iPlayerDao().observeAll()
        assertEquals((11 downTo 2).map { "t$it" }, recent.now().map { it.id })
        // The track passed here has datetime 0, yet t11 is removed, so the delete matches on id;
        // t1 then moves back into the ten.
        db.iPlayerDao().deleteTrack(track("t11", 0))
        assertEquals((10 downTo 1).map { "t$it" }, recent.now().map { it.id })
    }

    @Test
    fun searchSectionsKeepTheirItemsAndResultsAreDeleted() = runBlocking {
        val item = SearchItem("s", "Show", null, null, "icon")
        db.searchSecDao().replaceAll(listOf(SearchSection("pop", 1, "popular", 1, "Popular", "", listOf(item))))
        assertEquals(listOf(item), db.searchSecDao().observeAll().first().single().searchItemList)
        db.searchResultDao().upsert(listOf(SearchResult("r", null, null, "T", "f", "show", "en", null)))
        assertEquals(1, rows("search_result"))
        db.searchResultDao().deleteAll()
        assertEquals(0, rows("search_result"))
    }

    @Test
    fun languagesAreActiveOnlyAndNotificationsNewestFirst() {
        // Only hi comes back: ta has its flag set to false, and all is left out even though its
        // flag is true.
        db.languageDao().replaceAll(listOf(Language("hi", "Hindi", "हिंदी", 2, true),
            Language("ta", "Tamil", "Tamil", 3, false), Language("all", "All", "All", 0, true)))
        assertEquals(listOf("hi"), db.languageDao().observeActive().now().map { it.key })
        db.notificationMessageDao().replaceAll(listOf(NotificationMessage(3, "a", 1, true, "d"),
            NotificationMessage(7, "b", 1, true, "d"), NotificationMessage(5, "c", 1, false, "d")))
        // Sequence 5 has its flag set to false and is left out; the other two come highest
        // sequence first.
        assertEquals(listOf(7, 3), db.notificationMessageDao().observeAll().now().map { it.sequence })
    }

    @Test
    fun subscriptionSectionsAndTheImageAssetAreReplaced() = runBlocking {
        val shows = SubscriptionSection("1", "show", listOf(Subscription("s", "S", "f", null, "News")))
        db.subscriptionDao().replaceSections(listOf(shows.copy(sectionId = "0")))
        // Replacing with the section whose id is 1 removes the one with id 0.
        db.subscriptionDao().replaceSections(listOf(shows))
        assertEquals(listOf(shows), db.subscriptionDao().observeSections().first())
        db.imageAssetDao().saveCategories(ImageAsset("1", "old", null, null, "android"))
        db.imageAssetDao().saveCategories(ImageAsset("2", "logo", null, null, "android"))
        // The asset saved last is the one observed, even though the two ids differ.
        assertEquals("logo", db.imageAssetDao().observeCategories().first().logoUrl)
    }

    @Test
    fun liveRoomGuestsAndCommentsAreObservedAndRemoved() {
        val guests = db.guestUserDao().observeAll()
        db.guestUserDao().upsert(listOf(GuestUser(1, "A", 10, false, true), GuestUser(2, "B", 11, true, false)))
        // Guests are deleted by their first constructor value alone.
        db.guestUserDao().deleteUser(1)
        assertEquals(listOf(GuestUser(2, "B", 11, true, false)), guests.now())
        db.userCommentDao().upsert(UserComment(2, "B", "later", "later", 20))
        db.userCommentDao().upsert(UserComment(1, "A", "first", "first", 10))
        // Comments are inserted out of order and observed in order of their last value, 10 before
        // 20.
        assertEquals(listOf("first", "later"), db.userCommentDao().observeAll().now().map { it.msg })
    }

    @Test
    fun clearAllEmptiesEveryTable() = runBlocking {
        db.bannerDao().replaceBanners(listOf(Banner("b", "i", "en", 1, "a", "c", null)))
        db.userDao().upsert(user("A"))
        db.sectionDao().replaceAll(listOf(Section("s", 1, "", "", "", "", "", "", "")))
        db.categoryDao().upsert(listOf(Category("k", "K", "b", "i")))
        db.channelDao().upsert(listOf(Channel("c", "C", "i")))
        db.languageDao().replaceAll(listOf(Language("hi", "Hindi", "Hindi", 1, true)))
        db.imageAssetDao().saveCategories(ImageAsset("1", "logo", null, null, "android"))
        db.notificationMessageDao().replaceAll(listOf(NotificationMessage(1, "m", 1, true, "d")))
        db.searchSecDao().replaceAll(listOf(SearchSection("p", 1, "p", 1, "P", "")))
        db.searchResultDao().upsert(listOf(SearchResult("r", null, null, "T", "f", "show", "en")))
        db.subscriptionDao().replaceSections(listOf(SubscriptionSection("1", "show",
            listOf(Subscription("s", "S", "f", null, null)))))
        db.likesDao().replaceAll(listOf(LikedEpisode("e", "s", "t", "d", 1, "", "", true)))
        db.subscribeDao().replaceSubscription(HasSubscribe(4, true))
        db.userCommentDao().upsert(UserComment(1, "A", "hi", "hi", 10))
        db.guestUserDao().upsert(listOf(GuestUser(1, "A", 10, false, true)))
        db.iPlayerDao().upsert(track("t", 1))
        val tables = listOf("banner", "user", "section", "category", "channel", "language", "image_asset",
            "notification_message", "search_section", "search_result", "subscription_section", "liked_episode",
            "has_subscribe", "user_comments", "guest_user", "track")
        // Every table must hold exactly one row first, so that an empty result after clearAll
        // shows the clearing worked and not that an insert failed.
        assertTrue(tables.all { rows(it) == 1 })
        db.clearAll()
        // Nothing here fills dashboard directly, but it is still checked to be empty after
        // clearAll.
        val all = tables + "dashboard"
        // Comparing whole lists makes a failure show which table still has rows.
        assertEquals(all.map { 0 }, all.map { rows(it) })
    }
}
