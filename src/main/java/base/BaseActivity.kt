package base

import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/** The app's activities: an AppCompat activity whose screens can recolour the system bars. */
abstract class BaseActivity : AppCompatActivity() {

    /** Colours the status bar with [statusBarColor] and the navigation bar with [navigationBarColor]. */
    fun setStatusBarColor(@ColorRes statusBarColor: Int, @ColorRes navigationBarColor: Int) {
        window.statusBarColor = ContextCompat.getColor(this, statusBarColor)
        window.navigationBarColor = ContextCompat.getColor(this, navigationBarColor)
    }

    fun setStatusBarColor(@ColorRes colorRes: Int) = setStatusBarColor(colorRes, colorRes)

    /** Colours the status bar with a colour string such as "#4D302B29". */
    fun setStatusColor(color: String) {
        window.statusBarColor = Color.parseColor(color)
    }
}
