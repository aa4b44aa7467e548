/*
 * Drives a subscribe-then-unsubscribe round trip through DrareRioViewModel against the rule's
 * backend and checks the subscriptions feed after each step. Subscribing and fetching finish
 * later, so each action is followed by an await on the matching live data before the next call.
 * The channel sections of the feed must list the slug after subscribing and nothing after
 * unsubscribing.
 */
package app.drarerio

import app.repository.ChannelRepository
import app.repository.SubscriptionRepository
import resource.Resource
import com.jalvenex.ui.BrowseBackend
import com.jalvenex.ui.await
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrareRioViewModelTest {
    /**
     * A JUnit rule; its api and db are what both repositories below are built on.
     */
    @get:Rule val backend = BrowseBackend()

    @Test
    fun subscriptionsTabListsASubscribedChannelAndDropsItOnUnsubscribe() {
        val db = backend.db
        val viewModel = DrareRioViewModel(SubscriptionRepository(backend.api, db.subscriptionDao()), ChannelRepository(backend.api, db.channelDao(), db.subscribeDao()))
        // The second argument is false here and true at the unsubscribe step, whose await expects
        // hasSubscribed to be false.
        viewModel.subscribeToChannel("night-tales", false)
        viewModel.getChannelSubscriptionLiveData().await { it.status == Resource.Status.SUCCESS }
        viewModel.fetchSubscription()
        // Waits for a success whose "channel" sections, flattened in order, give exactly these
        // slugs; sections with other names are ignored.
        fun channels(expected: List<String>) = viewModel.getSubscriptionsLiveDataValue().await { resource ->
            resource.status == Resource.Status.SUCCESS &&
                resource.data!!.filter { it.sectionName == "channel" }.flatMap { it.subscriptionList }.map { it.uniqueSlug } == expected
        }
        channels(listOf("night-tales"))
        viewModel.subscribeToChannel("night-tales", true)
        viewModel.getChannelSubscriptionLiveData().await { it.status == Resource.Status.SUCCESS && it.data?.hasSubscribed == false }
        // A fresh fetch after the unsubscribe has settled, so the awaited feed reflects it.
        viewModel.fetchSubscription()
        channels(emptyList())
    }
}
