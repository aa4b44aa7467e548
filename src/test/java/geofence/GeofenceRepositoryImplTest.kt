/*
 * Runs GeofenceRepositoryImpl against a local NanoHTTPD server that records each request's JSON
 * body by path and answers fence fetches with a replaceable list. A fake GeofenceLocalRepository
 * supplies module state, the request id and SDK identity, and records the sync time and saved
 * fences. Before each test the server starts on a free port and "sdk.base.url" is pointed at it;
 * afterwards it is stopped.
 */
package geofence

import com.moe.pushlibrary.models.GeoLocation
import com.moengage.core.SdkConfig
import core.BaseRequest
import fi.iki.elonen.NanoHTTPD
import geofence.api.RepositoryImpl
import geofencemodel.Fence
import local.GeofenceLocalRepository
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.ModuleState

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GeofenceRepositoryImplTest {
    /**
     * Keeps the last body per path; a later request to the same path overwrites it.
     */
    private val bodies = mutableMapOf<String, JSONObject>()
    /**
     * Of the three fences, only g1 is expected to be saved; g1 is also the only one with a cid.
     * Being a var lets a test swap in a failing answer.
     */
    private var fetchAnswer = """{"result":"OK","fencesInfo":[
        {"transitionType":"enter","lat":12.9,"lng":77.6,"distance":150,"geoId":"g1","cid":"c7"},
        {"transitionType":"dwell","lat":1,"lng":2,"distance":10,"geoId":"g2"},
        {"transitionType":"Enter","lat":1,"lng":2,"distance":10,"geoId":"g3"}]}"""
    /**
     * Port 0 makes the server pick a free port, which is read back through listeningPort.
     */
    private val server = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response {
            val files = HashMap<String, String>()
            // parseBody stores a raw POST body under "postData"; a request without a body makes
            // the non-null assertion throw.
            session.parseBody(files)
            bodies[session.uri] = JSONObject(files["postData"]!!)
            // Only the fetch path gets the fence list; every other path gets a bare OK.
            val answer = if (session.uri == "/v1/geoFences") fetchAnswer else """{"result":"OK"}"""
            return newFixedLengthResponse(answer)
        }
    }

    /**
     * The enabled flag sets the module state, and the fixed request id "push-9" is what a hit must
     * send as push_id.
     */
    private inner class Local(private val enabled: Boolean) : GeofenceLocalRepository {
        var syncTime = 0L
        val saved = mutableListOf<Fence>()
        override fun getModuleState() = ModuleState(enabled)
        override fun getLastSyncTime() = syncTime
        override fun getRequestId() = "push-9"
        override fun setLastSyncTime(timeInMills: Long) { syncTime = timeInMills }
        override fun getGeofenceIds() = saved.map { it.geoId }
        override fun saveGeofenceMeta(geofences: List<Fence>) { saved.addAll(geofences) }
        /**
         * The "os" entry given here is what shows up in the fetch's query_params.
         */
        override fun getSdkInstance() = BaseRequest("app-1", mapOf("MOE-APPKEY" to "app-1"), mapOf("os" to "ANDROID"))
    }

    @Before
    fun start() {
        server.start()
        System.setProperty("sdk.base.url", "http://127.0.0.1:${server.listeningPort}")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun fetchSavesTheValidFencesAndAHitCarriesThePushId() {
        val local = Local(true)
        val repository = GeofenceRepositoryImpl(RepositoryImpl(), local, SdkConfig.getConfig())
        val response = repository.fetchGeofence4(GeoLocation(12.9, 77.6), true)
        assertTrue(response.success)
        // geofenceIds reads getGeofenceIds, so only g1 was kept out of the three fences answered.
        assertEquals(listOf("g1"), local.geofenceIds)
        // A saved fence's requestId joins geoId and cid with a colon: "g1" and "c7" give "g1:c7".
        assertEquals("g1:c7", local.saved.single().requestId)
        assertTrue(local.lastSyncTime > 0)
        val query = bodies.getValue("/v1/geoFences").getJSONObject("query_params")
        assertEquals("12.9", query.getString("lat"))
        assertEquals("ANDROID", query.getString("os"))

        repository.geofenceHit4(GeoLocation(12.9, 77.6), "g1", "enter", false)
        // The hit is sent after the fetch and carries the local request id as push_id.
        val hit = bodies.getValue("/v1/geoFenceHit").getJSONObject("query_params")
        assertEquals("push-9", hit.getString("push_id"))
        assertEquals("g1", hit.getString("geoIds"))
    }

    @Test
    fun aDisabledModuleOrABadAnswerFetchesNothing() {
        val disabled = GeofenceRepositoryImpl(RepositoryImpl(), Local(false), SdkConfig.getConfig())
        assertFalse(disabled.fetchGeofence4(GeoLocation(1.0, 2.0), false).success)
        // A disabled module sends nothing, so no path has a recorded body.
        assertTrue(bodies.isEmpty())

        fetchAnswer = """{"result":"FAIL"}"""
        val local = Local(true)
        assertFalse(GeofenceRepositoryImpl(RepositoryImpl(), local, SdkConfig.getConfig())
            .fetchGeofence4(GeoLocation(1.0, 2.0), false).success)
        // A FAIL answer reports failure and leaves the sync time at 0.
        assertEquals(0L, local.lastSyncTime)
    }
}
