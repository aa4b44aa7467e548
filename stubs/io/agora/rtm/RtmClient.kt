// Stand-in for the Agora RTM SDK's messaging client and channels (the SDK and its service are not
// served here): logins and channels live in this process; messages sent to a channel or a peer are
// kept in order, and sending before login or joining fails as the service would.
package io.agora.rtm

class RtmClient private constructor() {
    var userId: String? = null
        private set
    val peerMessages = mutableListOf<Pair<String, String>>()

    fun login(token: String?, userId: String, callback: ResultCallback<Void>?) {
        this.userId = userId
        callback?.onSuccess(null)
    }

    fun logout(callback: ResultCallback<Void>?) {
        userId = null
        callback?.onSuccess(null)
    }

    fun createChannel(channelId: String): RtmChannel = RtmChannel(this, channelId)

    fun sendMessageToPeer(peerId: String, text: String, callback: ResultCallback<Void>?) {
        if (userId == null) return callback?.onFailure(ErrorInfo(102, "not logged in")) ?: Unit
        peerMessages += peerId to text
        callback?.onSuccess(null)
    }

    companion object {
        @JvmStatic
        fun createInstance(): RtmClient = RtmClient()
    }
}

class RtmChannel internal constructor(private val client: RtmClient, val id: String) {
    var isJoined = false
        private set
    val messages = mutableListOf<String>()

    fun join(callback: ResultCallback<Void>?) {
        if (client.userId == null) return callback?.onFailure(ErrorInfo(102, "not logged in")) ?: Unit
        isJoined = true
        callback?.onSuccess(null)
    }

    fun leave(callback: ResultCallback<Void>?) {
        isJoined = false
        callback?.onSuccess(null)
    }

    fun sendMessage(text: String, callback: ResultCallback<Void>?) {
        if (!isJoined) return callback?.onFailure(ErrorInfo(5, "not in channel $id")) ?: Unit
        messages += text
        callback?.onSuccess(null)
    }
}
