package guard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Crash shield: an object whose code threw is disabled from then on, so its guarded calls give null.
 */
object CrashGuard {
    private val disabled: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun isDisabled(o: Any): Boolean = disabled.contains(o)

    fun handle(th: Throwable, o: Any) {
        disabled.add(o)
        Log.w("CrashGuard", "disabled $o", th)
    }
}
