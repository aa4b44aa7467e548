/*
 * Checks that a channel view model, built on language and channel repositories that share the
 * backend rule's database and API, reports the channel "daily-talk" as subscribed. The test checks
 * this twice: once through its subscription status and once through the loaded channel, which must
 * also carry shows.
 */
package com.jalvenex.ui.channels

import app.repository.ChannelRepository
import app.repository.LanguageRepository
import com.jalvenex.vo.Resource
import com.jalvenex.ui.BrowseBackend
import com.jalvenex.ui.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChannelViewModelTest {
    @get:Rule val backend = BrowseBackend()

    @Test
    fun channelPageSubscribesAndShowsItSubscribed() {
        val db = backend.db
        val viewModel = ChannelViewModel(LanguageRepository(db.languageDao()), ChannelRepository(backend.api, db.channelDao(), db.subscribeDao()))
        viewModel.fetchSubscription("daily-talk", false)
        // This stream is typed resource.Resource and is matched on its status field. The channel
        // stream below uses the imported Resource and is matched as its Success subtype.
        val status = viewModel.subscriptionStatus.await { it.status == resource.Resource.Status.SUCCESS }
        assertEquals(true, status.data!!.hasSubscribed)
        viewModel.slugInput.value = "daily-talk"
        viewModel.joinIds(arrayListOf())
        // The cast holds because the predicate lets through only Success values.
        val channel = (viewModel.channelResources.await { it is Resource.Success } as Resource.Success).data
        assertEquals(true, channel.hasSubscribed)
        assertTrue(channel.shows.isNotEmpty())
    }
}
