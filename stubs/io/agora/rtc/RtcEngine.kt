// Stand-in for the Agora RTC SDK's engine (the SDK and its voice service are not served here): one
// engine per process that keeps the channel, role and mute state it is given, without audio.
package io.agora.rtc

abstract class RtcEngine {
    var channelName: String? = null
        private set
    var clientRole = 0
        private set
    var isLocalAudioMuted = false
        private set

    /** Returns 0 (success), as the SDK does; joining while in a channel is refused with -17. */
    fun joinChannel(token: String?, channelName: String, optionalInfo: String?, optionalUid: Int): Int {
        if (this.channelName != null) return -17
        this.channelName = channelName
        return 0
    }

    fun leaveChannel(): Int {
        channelName = null
        return 0
    }

    fun setChannelProfile(profile: Int): Int = 0

    fun enableAudioVolumeIndication(interval: Int, smooth: Int, reportVad: Boolean): Int = 0

    fun setClientRole(role: Int): Int {
        clientRole = role
        return 0
    }

    fun setAudioProfile(profile: Int, scenario: Int): Int = 0

    fun muteLocalAudioStream(muted: Boolean): Int {
        isLocalAudioMuted = muted
        return 0
    }

    private class Engine : RtcEngine()

    companion object {
        private var engine: RtcEngine? = null

        @JvmStatic
        @Synchronized
        fun create(config: RtcEngineConfig): RtcEngine = engine ?: Engine().also { engine = it }

        @JvmStatic
        @Synchronized
        fun destroy() {
            engine = null
        }
    }
}
