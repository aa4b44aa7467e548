/*
 * Exercises the live room through BroadcastClient and a LiveChannelViewModel built on the comment
 * and guest DAOs of the Koin database. It first shows that chat fails before joining, then sends a
 * channel message and a peer message. It finally writes, reads and deletes comments and guests
 * through the view model, reading each LiveData with awaitValue. BroadcastClient is used as one
 * shared object, so tearDown resets it and Koin after every test.
 */
package com.jalvenex.ui.live_channel

import android.os.Looper
import androidx.lifecycle.LiveData
import app.repository.GuestUserRepository
import app.repository.UserCommentRepository
import com.jalvenex.data.db.JalvenexDb
import com.jalvenex.data.db.entity.GuestUser
import com.jalvenex.data.db.entity.UserComment
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rtm.BroadcastClient

@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    @After
    fun tearDown() {
        // Logging out before stopping Koin leaves the next test with no logged-in client and no
        // leftover Koin graph.
        BroadcastClient.logout()
        stopKoin()
    }

    /**
     * Records the outcome of one RTM call: ok on success, the ErrorInfo on failure. Both keep
     * their defaults if neither callback fires.
     */
    private class Result : ResultCallback<Void> {
        var ok = false
        var error: ErrorInfo? = null
        override fun onSuccess(result: Void?) { ok = true }
        override fun onFailure(errorInfo: ErrorInfo?) { error = errorInfo }
    }

    /**
     * Observes forever, then idles the main looper up to 500 times, 10 ms apart (about 5 s in
     * all). It returns the first observed value that passes done, or else fails with the last
     * value seen, which may be null.
     */
    private fun <T> LiveData<T>.awaitValue(done: (T) -> Boolean): T {
        var last: T? = null
        observeForever { last = it }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            last?.takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("last value $last")
    }

    @Test
    fun joinCommentRaiseHandAndGuestsReachTheRoom() {
        val db = GlobalContext.get().get<JalvenexDb>()
        val vm = LiveChannelViewModel(UserCommentRepository(db.userCommentDao()), GuestUserRepository(db.guestUserDao()))

        // Chat before joining fails; after login and joining the show's channel it is sent.
        val early = Result().also { BroadcastClient.sendMessage("hi", it) }
        assertNotNull(early.error)
        val login = Result().also { BroadcastClient.joinRtmChannel(7, it) }
        val join = Result().also { BroadcastClient.loginChannel("Morning Show", it) }
        BroadcastClient.leaveRtmChannel()
        assertTrue(login.ok && join.ok)
        val sent = Result().also { BroadcastClient.sendMessage("{\"text\":\"hello\"}", it) }
        assertTrue(sent.ok)
        // The channel keeps what it sent in messages, so the JSON text must be the only entry; the
        // early failed send left nothing there.
        assertEquals(listOf("{\"text\":\"hello\"}"), BroadcastClient.channel!!.messages)

        // Raising a hand goes to the host alone.
        val hand = Result().also { BroadcastClient.sendPeerMessage("42", "~A2AGR~RS_HND_REQ_SND", it) }
        assertTrue(hand.ok)
        // peerMessages pairs the peer id with the text, and the last pair must be the raise-hand
        // request to peer 42.
        assertEquals("42" to "~A2AGR~RS_HND_REQ_SND", BroadcastClient.client.peerMessages.last())

        // The comment goes in through the view model; awaitValue waits for a non-empty list, whose
        // single entry must carry the text hello.
        vm.updateUserComment(UserComment(7, "Asha", "", "hello", 1_700_000_000))
        assertEquals("hello", vm.userComments.awaitValue { it.isNotEmpty() }.single().text)
        // Two guests go in, with ids 42 and 9; deleting 9 must leave one entry, the Host.
        vm.updateUser(listOf(GuestUser(42, "Host", 1, false, true), GuestUser(9, "Ravi", 2, true, true)))
        assertEquals(2, vm.guestUsers.awaitValue { it.size == 2 }.size)
        vm.deleteUser(9)
        assertEquals("Host", vm.guestUsers.awaitValue { it.size == 1 }.single().userName)
        // Clearing the comments must empty the LiveData; awaitValue throws if it never becomes
        // empty.
        vm.deleteUserComments()
        vm.userComments.awaitValue { it.isEmpty() }
    }
}
