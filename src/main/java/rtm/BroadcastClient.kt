package rtm

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient

/**
 * The live room's messaging session: the listener logs in under its user id, joins the channel
 * named by the show, and sends chat, reactions and hand requests to the channel or to one peer.
 */
object BroadcastClient {

    val client: RtmClient = RtmClient.createInstance()

    var channel: RtmChannel? = null
        private set

    /** The channel left behind when [loginChannel] moved to a new one, until [leaveRtmChannel]. */
    private var previousChannel: RtmChannel? = null

    fun joinRtmChannel(uId: Int, callback: ResultCallback<Void>) {
        client.login(null, uId.toString(), callback)
    }

    fun loginChannel(channelName: String, callback: ResultCallback<Void>) {
        val next = client.createChannel(channelName)
        next.join(object : ResultCallback<Void> {
            override fun onSuccess(result: Void?) {
                previousChannel = channel
                channel = next
                callback.onSuccess(result)
            }

            override fun onFailure(errorInfo: ErrorInfo?) = callback.onFailure(errorInfo)
        })
    }

    fun leaveRtmChannel() {
        previousChannel?.leave(null)
        previousChannel = null
    }

    fun sendMessage(message: String, callback: ResultCallback<Void>) {
        val current = channel ?: return callback.onFailure(ErrorInfo(5, "no channel joined"))
        current.sendMessage(message, callback)
    }

    fun sendPeerMessage(peerId: String, message: String, callback: ResultCallback<Void>) {
        client.sendMessageToPeer(peerId, message, callback)
    }

    fun logout() {
        channel?.leave(null)
        channel = null
        leaveRtmChannel()
        client.logout(null)
    }
}
