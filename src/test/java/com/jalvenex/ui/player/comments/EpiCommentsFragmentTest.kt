package com.jalvenex.ui.player.comments

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.base.BaseFragment
import androidx.core.os.bundleOf
import app.prefs.UserPreferences
import com.jalvenex.R
import com.jalvenex.ui.BrowseBackend
import com.jalvenex.ui.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A host for the app's fragments that shows no progress bar. */
class ProgressHostActivity : FragmentActivity(), BaseFragment.ProgressBarHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun setProgressVisibility(progress: Int) {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EpiCommentsFragmentTest {
    @get:Rule val backend = BrowseBackend()

    @Test
    fun signedInUserPostsACommentThatTheSheetLists() {
        val user = backend.signIn()
        KoinJavaComponent.get<UserPreferences>(UserPreferences::class.java).apply { userDbId = user.id; isAnonymous = false }
        loadKoinModules(module { viewModel { CommentsViewModel() } })
        val activity = Robolectric.buildActivity(ProgressHostActivity::class.java).setup().get()
        val sheet = EpiCommentsFragment().apply { arguments = bundleOf("slug" to "bedtime-stories", "title" to "Bedtime", "language" to "en") }
        sheet.show(activity.supportFragmentManager, "comments")
        sheet.viewLifecycleOwnerLiveData.await { it != null }

        sheet.binding.lblAddComment.setText("Hello there")
        sheet.binding.imgCommentBtn.performClick()
        val list = sheet.binding.recyclerComments
        sheet.viewLifecycleOwnerLiveData.await { list.measure(0, 0); list.layout(0, 0, 1080, 4000); list.childCount > 0 }
        assertEquals("Hello there", list.getChildAt(0).findViewById<TextView>(R.id.lbl_comments).text.toString())
    }
}
