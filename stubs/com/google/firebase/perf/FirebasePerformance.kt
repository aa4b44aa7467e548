// Stand-in for Firebase Performance Monitoring (not served here): keeps its collection switch.
package com.google.firebase.perf

class FirebasePerformance private constructor() {
    var isPerformanceCollectionEnabled = true
        private set

    fun setPerformanceCollectionEnabled(enabled: Boolean) {
        isPerformanceCollectionEnabled = enabled
    }

    companion object {
        private val shared by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = shared
    }
}
