/*
 * Bridges an OkHttp enqueue callback to a suspending caller through CallContinuation and checks
 * both outcomes against a local NanoHTTPD server. fetch creates the call and hands the same
 * CallContinuation to enqueue and to invokeOnCancellation, so one object resumes the coroutine and
 * handles its cancellation. The test expects a body from a live port and an IOException from a
 * closed one.
 */
package app.imageloader

import fi.iki.elonen.NanoHTTPD
import java.io.IOException
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Test

class CallContinuationTest {
    private val client = OkHttpClient()

    private suspend fun fetch(url: String): Response = suspendCancellableCoroutine { continuation ->
        val call = client.newCall(Request.Builder().url(url).build())
        val callback = CallContinuation(call, continuation)
        call.enqueue(callback)
        // The cast is unchecked, so it relies on CallContinuation also being a (Throwable?) ->
        // Unit.
        @Suppress("UNCHECKED_CAST")
        continuation.invokeOnCancellation(callback as (Throwable?) -> Unit)
    }

    @Test
    fun aResponseOrAFailureResumesTheCaller() {
        // Port 0 lets the server choose a free port, which is read back through listeningPort.
        val server = object : NanoHTTPD("127.0.0.1", 0) {
            override fun serve(session: IHTTPSession): Response = newFixedLengthResponse("pong")
        }
        server.start()
        try {
            val body = runBlocking { fetch("http://127.0.0.1:${server.listeningPort}/").use { it.body!!.string() } }
            assertEquals("pong", body)
        } finally {
            server.stop()
        }
        // Binding and closing a socket on port 0 yields a port that nothing listens on, so the
        // connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val failure = runCatching { runBlocking { fetch("http://127.0.0.1:$closedPort/") } }.exceptionOrNull()
        assertEquals(true, failure is IOException)
    }
}
