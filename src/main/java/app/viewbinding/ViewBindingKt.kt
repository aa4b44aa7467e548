/*
 * Helpers for view bindings that clear RecyclerView adapters under a binding's root, assert that
 * code runs on the main thread, and create a fragment binding delegate.
 */
package app.viewbinding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.crazylegend.viewbinding.FragmentViewBindingDelegate
import androidx.viewbinding.ViewBinding

/**
 * Walks every descendant of the root, not just its direct children. A null binding, or a root that
 * is not a ViewGroup, does nothing.
 */
fun ViewBinding?.detachAdapters() {
    (this?.root as? ViewGroup)
        ?.descendants
        ?.filter { it is RecyclerView }
        ?.forEach { (it as RecyclerView).adapter = null }
}

fun checkMainThread() {
    // A thread with no looper gets null here, which also fails this check.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        throw IllegalThreadStateException("Views can only be accessed on the main thread.")
    }
}

fun <T: ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
    clearOnDestroy: Boolean = true
): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory, clearOnDestroy)
}
