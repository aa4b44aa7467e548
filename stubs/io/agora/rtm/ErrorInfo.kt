// Stand-in for the Agora RTM SDK's error description (the SDK is not served here).
package io.agora.rtm

class ErrorInfo(val errorCode: Int, val errorDescription: String) {
    override fun toString() = "ErrorInfo(errorCode=$errorCode, errorDescription=$errorDescription)"
}
