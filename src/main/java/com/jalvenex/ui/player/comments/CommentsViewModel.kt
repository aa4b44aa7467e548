package com.jalvenex.ui.player.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.livedata.SingleValueLiveData
import app.ui.base.BaseViewModel
import com.jalvenex.data.remote.CommentResponse
import com.jalvenex.vo.Resource
import okhttp3.RequestBody

/**
 * The comments sheet of a show: setting [userId] (the show's slug) loads its comments, [postBody]
 * posts a new one, and [editBody] replaces the text of the comment named by [editId].
 */
class CommentsViewModel : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()

    val userId = MutableLiveData<String?>()

    val selectedCommentId = MutableLiveData<String?>()

    val postBody = MutableLiveData<RequestBody?>()

    val editId = MutableLiveData<String?>()

    val editBody = MutableLiveData<RequestBody?>()

    val comments: LiveData<Resource<CommentResponse>?> = userId.switchMap { slug ->
        if (slug == null) SingleValueLiveData.empty() else authRepository.getComments(slug)
    }

    val postComment: LiveData<Resource<CommentResponse>?> = postBody.switchMap { body ->
        if (body == null) SingleValueLiveData.empty() else authRepository.postComment(body)
    }

    val addComment: LiveData<Resource<CommentResponse>?> = editBody.switchMap { body ->
        val id = editId.value
        if (body == null || id == null) SingleValueLiveData.empty() else authRepository.editComment(id, body)
    }
}
