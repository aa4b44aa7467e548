// Stand-in for the Agora RTC SDK's engine configuration (the SDK is not served here): the context
// and app id the engine is created with.
package io.agora.rtc

import android.content.Context

class RtcEngineConfig {
    @JvmField var mContext: Context? = null
    @JvmField var mAppId: String? = null
}
