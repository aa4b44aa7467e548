/*
 * Runs InAppRepositoryImpl against a local NanoHTTPD server. The server answers each request with
 * the canned JSON keyed by the last path segment, or with a 404 when no entry matches. The base
 * URL is set through the sdk.base.url system property before the repository is built. The first
 * test checks HTML, self-handled native, unknown and malformed campaigns plus a stats upload; the
 * second points the property at a closed port and expects code 999.
 */
package app.inapp

import core.BaseRequest
import fi.iki.elonen.NanoHTTPD
import java.net.ServerSocket
import network.CampaignRequest
import network.StatsUploadRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payloads.HtmlCampaignPayload
import payloads.NativeCampaignPayload

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InAppRepositoryImplTest {
    /**
     * Shared request base for every call: an app id and two empty maps.
     */
    private val base = BaseRequest("app-1", mapOf(), mapOf())
    /**
     * Keyed by the last URI segment; the "stats" entry is an empty object served for any path
     * ending in stats.
     */
    private val campaigns = mapOf(
        "html" to """{"inapp_type":"HTML","campaign_id":"html","html":"<p>hi</p>"}""",
        "self" to """{"inapp_type":"NATIVE","template_type":"SELF_HANDLED","campaign_id":"self","payload":{}}""",
        "broken" to """{"inapp_type":"POPUP"}""",
        "stats" to "{}")
    private val server = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response {
            // The body is parsed before answering so any request payload is consumed; the parsed
            // map is discarded.
            session.parseBody(HashMap())
            // The key is the text after the URI's last slash; a missing key gets a 404 with a
            // plain-text body.
            val body = campaigns[session.uri.substringAfterLast('/')]
                ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no campaign")
            return newFixedLengthResponse(body)
        }
    }

    @Test
    fun campaignsAreReadByTheirType() {
        server.start()
        // Set before InAppRepositoryImpl is created; both tests build the repository only after
        // setting the property.
        System.setProperty("sdk.base.url", "http://127.0.0.1:${server.listeningPort}")
        try {
            val repository = InAppRepositoryImpl()
            val html = repository.fetchCampaign(CampaignRequest(base, "html"))
            assertEquals("<p>hi</p>", (html.payload as HtmlCampaignPayload).htmlContent)
            val self = repository.fetchCampaignPayload(CampaignRequest(base, "self"))
            assertEquals("SELF_HANDLED", (self.payload as NativeCampaignPayload).templateType)
            // An unknown id gives the server's 404 status and body back unchanged.
            val missing = repository.fetchCampaign(CampaignRequest(base, "none"))
            assertEquals(404, missing.responseCode)
            assertEquals("no campaign", missing.responseBody)
            // A POPUP campaign with no other fields is expected to come back flagged as a parsing
            // error, not thrown.
            assertTrue(repository.fetchCampaign(CampaignRequest(base, "broken")).isParsingError)
            assertTrue(repository.uploadStats(StatsUploadRequest(base, JSONObject())).isSuccess)
        } finally {
            server.stop()
        }
    }

    @Test
    fun noAnswerGives999() {
        // A just-released port, so the connection is refused and the repository is expected to
        // report 999 in place of an HTTP code.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("sdk.base.url", "http://127.0.0.1:$closedPort")
        assertEquals(999, InAppRepositoryImpl().fetchCampaign(CampaignRequest(base, "html")).responseCode)
    }
}
