/*
 * Holds the live room's UI state: two flags the fragment observes, plus comment and guest lists
 * that come straight from the repositories' LiveData. Writes go through fire-and-forget
 * coroutines, so callers get no result or error back. The lists change on screen only when the
 * repositories' LiveData emits again.
 */
package com.jalvenex.ui.live_channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.jalvenex.data.db.entity.GuestUser
import com.jalvenex.data.db.entity.UserComment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.repository.GuestUserRepository
import app.repository.UserCommentRepository

class LiveChannelViewModel(
    private val userCommentRepository: UserCommentRepository,
    private val guestUserRepository: GuestUserRepository
) : BaseViewModel() {

    /**
     * Has no initial value, so observers get nothing until something sets it; the fragment sets it
     * to false and acts only on true.
     */
    val isCommentAllowed = MutableLiveData<Boolean>()

    /**
     * Starts at false; the fragment skips that first delivery, so only a later value reads as a
     * deactivation.
     */
    val isGuestAllowed = MutableLiveData<Boolean>(false)

    /**
     * The same LiveData object the repository exposes; the fragment observes it to feed the
     * comment controller.
     */
    val userComments: LiveData<List<UserComment>> = userCommentRepository.userComments

    val guestUsers: LiveData<List<GuestUser>> = guestUserRepository.guestUsers

    /**
     * Each write runs in viewModelScope on Dispatchers.IO; it is cancelled when the
     * ViewModel is cleared, and failures are only printed.
     */
    fun updateUserComment(userComment: UserComment) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                userCommentRepository.insertUserComment(userComment)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Follows the same IO-dispatch pattern as updateUserComment, handing the whole list to the
     * repository in one call.
     */
    fun updateUser(guestUser: List<GuestUser>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                guestUserRepository.insertGuestUsers(guestUser)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun deleteUserComments() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                userCommentRepository.clearUserComments()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun deleteGuestUserList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                guestUserRepository.clearGuestUsers()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Deletes by userId through the repository; like the other writes, it returns before the
     * delete runs.
     */
    fun deleteUser(userId:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                guestUserRepository.deleteGuestUser(userId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
