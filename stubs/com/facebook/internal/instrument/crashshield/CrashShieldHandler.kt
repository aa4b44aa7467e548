// Stand-in for the Facebook SDK's CrashShieldHandler (not served here): an object whose code threw
// is marked as crashing, so guarded code skips it from then on.
package com.facebook.internal.instrument.crashshield

import java.util.Collections
import java.util.WeakHashMap

object CrashShieldHandler {
    private val crashing = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = o in crashing

    @JvmStatic
    fun handleThrowable(e: Throwable?, o: Any) {
        crashing += o
    }
}
