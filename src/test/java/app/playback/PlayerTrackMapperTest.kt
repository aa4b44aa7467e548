/*
 * Checks how a show's network response and an ad become player tracks, and how a track converts to
 * media metadata and back. A fixed show with two episodes is mapped, one numbered 4 and one
 * unnumbered and marked Atmos. It is mapped both with and without an AC-4 decoder in Robolectric's
 * codec list, which decides which file the Atmos episode plays. An advertisement is mapped with
 * its episode's context. A track is turned into metadata and back to check which fields survive
 * the trip.
 */
package app.playback

import android.media.MediaFormat
import com.jalvenex.data.remote.Advertisement
import com.jalvenex.data.remote.NetworkShowDetailsArtist
import com.jalvenex.data.remote.NetworkShowDetailsCategory
import com.jalvenex.data.remote.NetworkShowDetailsEpisode
import com.jalvenex.data.remote.NetworkShowDetailsEpisodeDolbyAssets
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.player.ContentType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerTrackMapperTest {

    private fun episode(slug: String, no: Int?, atmos: Boolean) = NetworkShowDetailsEpisode(
        audioFileUrl = "http://media/$slug.mp3", ac4AudioUrl = "http://media/$slug.ac4", isDolbyAtmos = atmos,
        episodeDuration = "10:00", epiDurationHumanRead = "10 min", shortDescription = "about $slug",
        likesCount = 3, hasLiked = true, title = "Title $slug", episodeNo = no, uniqueSlug = slug,
        shortUrl = "http://s/$slug", featuredImageUrl = "http://img/$slug.png"
    )

    private val show = ShowDetailsResponse(
        artist = NetworkShowDetailsArtist("Ann", "ann"), bannerImageUrl = "", dolbyAssets = NetworkShowDetailsEpisodeDolbyAssets("atmos", "http://icon", "http://fav"),
        categories = listOf(NetworkShowDetailsCategory("Drama", "drama")), commentsCount = 7, deepUrl = "", description = "",
        releasedYear = "", showDuration = "", episodes = listOf(episode("e1", 4, false), episode("e2", null, true)),
        featuredImageUrl = "http://img/show.png", hasSubscribed = false, language = "en", fullLang = "English", season = "",
        title = "The Show", uniqueSlug = "the-show", shortUrl = "http://s/show"
    )

    @Test
    fun showBecomesTracksInEpisodeOrder() {
        val tracks = PlayerTrackMapperKt.toTracks(show)
        assertEquals(listOf("e1", "e2"), tracks.map { it.id })
        // e1 keeps its 4, while e2, whose episodeNo is null, comes out as 1.
        assertEquals(listOf(4, 1), tracks.map { it.trackNo })
        assertEquals("the-show", tracks[0].albumSlug)
        assertEquals("drama", tracks[0].categorySlug)
        assertEquals(ContentType2.Episode, tracks[0].trackType)
        // The non-Atmos episode gets no icon.
        assertNull(tracks[0].dolbyIcon)
        // No AC-4 decoder: the Atmos episode plays its regular file but keeps the Dolby icons.
        assertEquals("http://media/e2.mp3", tracks[1].mediaUri)
        assertEquals("http://icon", tracks[1].dolbyIcon)
    }

    @Test
    fun atmosEpisodeTakesTheAc4StreamWhenADecoderExists() {
        // MediaCodecList reads its codecs once, so the decoder is added before the first mapping.
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("c2.test.ac4.decoder").setIsEncoder(false)
                .setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat("audio/ac4", 48000, 2)).build()
                ).build()
        )
        // With the decoder present, only the Atmos episode switches to its ac4 address; e1 still
        // plays its mp3.
        val withDecoder = PlayerTrackMapperKt.toTracks(show)
        assertEquals("http://media/e2.ac4", withDecoder[1].mediaUri)
        assertEquals("http://media/e1.mp3", withDecoder[0].mediaUri)
    }

    @Test
    fun adBecomesAnAdvertisementTrack() {
        val ad = Advertisement("ad1", "Buy", "details", "http://img/ad.png", "http://media/ad.mp3", "web", "http://shop")
        val track = PlayerTrackMapperKt.toTrack(ad, 2, "the-show", "e1", "Title e1", "drama", "Drama")
        // The id begins with the ad id and a #, so it differs from the bare ad id; what follows
        // the # is not checked.
        assertTrue(track.id.startsWith("ad1#"))
        assertEquals("advertisement", track.album)
        assertEquals(ContentType2.Advertisement, track.trackType)
        assertEquals("e1", track.adEpisodeId)
        assertEquals("http://shop", track.adTargetUrl)
    }

    @Test
    fun metadataAndTrackRoundTrip() {
        val track = PlayerTrackMapperKt.toTracks(show)[0]
        val metadata = MediaMetadataMapper.toMediaMetadata(track)
        assertEquals("the-show", metadata.getString("albumSlug"))
        // The track type travels as a long holding the content type's code.
        assertEquals(ContentType2.Episode.code.toLong(), metadata.getLong("trackType"))

        // Values the metadata does not hold are passed as arguments; the checks below cover only
        // the fields the round trip must keep.
        val back = PlayerTrackMapperKt.toPlayerTrack(
            metadata, "en", 3, true, false, "the-show", "drama", 7, "10:00", 600_000L, 0L, "", "", ContentType2.Episode
        )
        assertEquals(track.id, back.id)
        assertEquals(track.trackNo, back.trackNo)
        assertEquals(track.title, back.title)
        assertEquals(track.description, back.description)
        assertEquals(track.mediaUri, back.mediaUri)
        assertEquals(track.imageUri, back.imageUri)
        assertEquals(track.album, back.album)
        assertEquals(track.category, back.category)
        assertEquals(track.albumSlug, back.albumSlug)
    }
}
