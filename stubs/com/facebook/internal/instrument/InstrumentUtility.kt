// Stand-in for the Facebook SDK's InstrumentUtility (not served here): a thread's stack as text,
// and whether the SDK's own code is on it.
package com.facebook.internal.instrument

object InstrumentUtility {
    @JvmStatic
    fun getStackTrace(thread: Thread): String = thread.stackTrace.joinToString("\n") { it.toString() }

    @JvmStatic
    fun isSDKRelatedThread(thread: Thread?): Boolean =
        thread?.stackTrace?.any { it.className.startsWith("com.facebook.") } ?: false
}
