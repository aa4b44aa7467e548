/*
 * Shows a StyledDialogFragment set to STYLE_NO_INPUT inside a bare AppCompatActivity. It checks
 * that the dialog has no title and that its window refuses both focus and touch.
 */
package dialog

import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StyledDialogFragmentTest {
    @Test
    fun noInputStyleShowsAnUntitledDialogThatTakesNoInput() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because AppCompat views need an AppCompat theme when they
        // are created.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = StyledDialogFragment()
        fragment.setStyle(DialogFragment.STYLE_NO_INPUT, 0)
        // showNow commits the transaction at once, so requireDialog can be called on the next
        // line.
        fragment.showNow(activity.supportFragmentManager, "styled")
        val dialog = fragment.requireDialog() as AppCompatDialog
        assertTrue(dialog.delegate.hasWindowFeature(Window.FEATURE_NO_TITLE))
        val flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        // Masking with both flags checks that both bits are set, whatever other window flags are
        // present.
        assertEquals(flags, dialog.window!!.attributes.flags and flags)
    }
}
