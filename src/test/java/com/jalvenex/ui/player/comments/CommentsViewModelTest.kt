package com.jalvenex.ui.player.comments

import app.repository.BackendFixture
import app.repository.PodcastRepository
import com.jalvenex.vo.Resource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommentsViewModelTest : BackendFixture() {

    private fun json(text: String) = text.toRequestBody("application/json".toMediaType())

    @Test
    fun postedCommentIsListedAndCanBeEdited() {
        loadKoinModules(module { single { PodcastRepository(api) } })
        val vm = CommentsViewModel()
        vm.postBody.value = json("""{"show_slug":"morning-brief","message":"Great episode"}""")
        vm.postComment.await { it is Resource.Success }

        vm.userId.value = "morning-brief"
        val listed = (vm.comments.await { it is Resource.Success } as Resource.Success).data.comments
        assertEquals("Great episode", listed.last().message)

        vm.editId.value = listed.last().id
        vm.editBody.value = json("""{"message":"Great episode, twice"}""")
        vm.addComment.await { it is Resource.Success }
        vm.userId.value = "morning-brief"
        val again = vm.comments.await { it is Resource.Success && it.data.comments.size > listed.size } as Resource.Success
        assertEquals("Great episode, twice", again.data.comments.last().message)
    }
}
