/*
 * Checks the Moshi adapters for network models against JSON that uses the backend's field names.
 * Nested objects and nulls are read, unknown fields are ignored, writing a parsed value and
 * reading it back gives an equal value, and a body that lacks required fields is rejected.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WireFormatTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun dashboardResponseReadsAndWritesBack() {
        // The top-level extra field has no matching model field and must be skipped; the item's
        // sequence is sent as a string, while the section's is sent as a number.
        val json = """{"count":1,"next":null,"previous":null,"results":[{"title":"Top","uniqueSlug":"top",
            "subtitle":"Best","color":"#fff","contentType":"episode","thumbnailImageUrl":null,
            "backgroundImageUrl":null,"backgroundImageMobileUrl":null,"sequence":2,"items":[{"id":"7",
            "title":"Ep 1","type":"episode","name":null,"uniqueSlug":"ep-1","showSlug":"show-a",
            "showName":"Show A","sequence":"1","language":"en","fullLanguage":"English","isLive":false,
            "featuredImageUrl":"http://x/a.png","category":"news","dolbyAssets":{"name":"Atmos",
            "iconUrl":"i","favIconUrl":"f"}}]}],"extra":true}"""
        val adapter = moshi.adapter(DashboardResponse::class.java)
        val parsed = adapter.fromJson(json)!!
        val item = parsed.results.single().items!!.single()
        assertEquals("Show A", item.showName)
        assertEquals("Atmos", item.dolbyAssets!!.name)
        assertEquals(parsed, adapter.fromJson(adapter.toJson(parsed)))
    }

    @Test
    fun liveShowHostsAreReadFromRj() {
        val json = """{"uniqueSlug":"live","name":"Live","subtitle":"now","shows":[{"id":3,"currentSlug":"morning",
            "title":"Morning","rj":[{"id":9,"name":"Asha","uniqueSlug":"asha","bio":"Host","profileImageUrl":"p"}],
            "description":"d","language":"en","featuredImageUrl":"f","bannerImageUrl":"b","fullImageUrl":"u",
            "beginTime":100,"deepUrl":"deep"}]}"""
        val adapter = moshi.adapter(LiveShowResponse::class.java)
        val show = adapter.fromJson(json)!!.shows.single()
        assertEquals("Asha", show.rj.single().name)
        // finishTime is absent from the JSON and reads as null.
        assertNull(show.finishTime)
        assertEquals(show, adapter.fromJson(adapter.toJson(adapter.fromJson(json)))!!.shows.single())
    }

    @Test(expected = JsonDataException::class)
    fun missingRequiredFieldFails() {
        // Only id is given, so the other required fields are missing and Moshi throws
        // JsonDataException.
        moshi.adapter(NetworkBannerAction::class.java).fromJson("""{"id":1}""")
    }
}
