// Stand-in for the Agora RTM SDK's result callback (the SDK is not served here).
package io.agora.rtm

interface ResultCallback<T> {
    fun onSuccess(result: T?)
    fun onFailure(errorInfo: ErrorInfo?)
}
