package com.jalvenex.ui.description

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import args.DescriptionFragmentArgs
import com.jalvenex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DescriptionDialogFragmentTest {

    @Test
    fun sheetShowsTheEpisodeUnderItsShowAndClosesOnTheIcon() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val wrapper = DescriptionWrapper("Morning Brief", "Headlines", 3, "", "<b>Today</b> in brief", "e3", false, 0, "en", "s1")
        val sheet = DescriptionDialogFragment().apply { arguments = DescriptionFragmentArgs(wrapper).toBundle() }
        sheet.show(activity.supportFragmentManager, "description")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("E3 Headlines", sheet.binding.lblTitle.text.toString())
        assertEquals("Morning Brief", sheet.binding.lblAlbum.text.toString())
        assertEquals("Today in brief", sheet.binding.lblDescription.text.toString())
        sheet.binding.closeIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!sheet.isAdded)
    }
}
