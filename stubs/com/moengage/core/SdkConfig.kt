// Stand-in for the MoEngage SDK's SdkConfig (not served here): the process-wide SDK settings.
package com.moengage.core

class SdkConfig private constructor() {
    var isSdkEnabled = true

    companion object {
        private val shared by lazy { SdkConfig() }

        @JvmStatic
        fun getConfig(): SdkConfig = shared
    }
}
