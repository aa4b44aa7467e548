/*
 * Builds player track records from three sources: a media-metadata bundle combined with
 * caller-supplied fields, an advertisement, and a show-details response whose episodes become one
 * track each. Every builder stamps the creation time with System.currentTimeMillis and fills
 * fields its source lacks with fixed values such as null, zero, false or empty strings. toTracks
 * shares show-level data (language, artist, title, first category, comment count) across all
 * episodes and chooses per episode between an AC-4 audio URL and the regular audio file URL,
 * depending on the episode's Atmos flag and the device's decoder support.
 */
package app.playback;

import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;

import com.jalvenex.data.remote.Advertisement;
import com.jalvenex.data.remote.NetworkShowDetailsArtist;
import com.jalvenex.data.remote.NetworkShowDetailsCategory;
import com.jalvenex.data.remote.NetworkShowDetailsEpisode;
import com.jalvenex.data.remote.NetworkShowDetailsEpisodeDolbyAssets;
import com.jalvenex.data.remote.ShowDetailsResponse;
import com.jalvenex.player.PlayerModels;
import com.jalvenex.player.ContentType2;

import app.livedata.AudioCodecChecker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Conversions of media metadata, advertisements and show details into [PlayerModels.PlayerTrack] objects.
 */
public final class PlayerTrackMapperKt {
    /**
     * Reads id, track number, title, description, media URI, album-art URI, artist, album and
     * genre from the metadata under the platform's standard metadata key strings; every other
     * field comes from the parameters or from fixed values.
     */
    public static final PlayerModels.PlayerTrack toPlayerTrack(MediaMetadataCompat $this$toIPlayerTrack, String language,
            int likesCount, boolean hasLiked, boolean isDownloaded, String albumSlug, String categorySlug,
            int commentsCount, String duration, long size, long date, String shortUrl, String show_shortUrl,
            ContentType2 trackType) {
        // Only these arguments are required to be non-null; title, description, artist, album and
        // genre are read from the metadata without any check and may be null.
        Intrinsics.checkNotNullParameter($this$toIPlayerTrack, "$this$toIPlayerTrack");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(albumSlug, "albumSlug");
        Intrinsics.checkNotNullParameter(categorySlug, "categorySlug");
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(shortUrl, "shortUrl");
        Intrinsics.checkNotNullParameter(show_shortUrl, "show_shortUrl");
        Intrinsics.checkNotNullParameter(trackType, "trackType");
        String mediaId = $this$toIPlayerTrack.getString("android.media.metadata.MEDIA_ID");
        // A metadata bundle without a media id fails here, before any track is built.
        Intrinsics.checkNotNullExpressionValue(mediaId, "this.id");
        // The track number is stored as a long and narrowed to int, so a value beyond int range
        // wraps; for example 4294967297 becomes 1.
        int mediaIndex = (int) $this$toIPlayerTrack.getLong("android.media.metadata.TRACK_NUMBER");
        String title = $this$toIPlayerTrack.getString("android.media.metadata.TITLE");
        String subtitle = $this$toIPlayerTrack.getString("android.media.metadata.DISPLAY_DESCRIPTION");
        // The media URI string is passed through Uri.parse and back to a string.
        String mediaUri = Uri.parse($this$toIPlayerTrack.getString("android.media.metadata.MEDIA_URI")).toString();
        Intrinsics.checkNotNullExpressionValue(mediaUri, "this.mediaUri.toString()");
        // The album-art URI fills both the track image slot and the slot that toTracks uses for
        // the show's featured image; size and date come straight from the caller, and the creation
        // time is read while the track is constructed.
        return new PlayerModels.PlayerTrack(
                mediaId,
                mediaIndex,
                title,
                subtitle,
                mediaUri,
                Uri.parse($this$toIPlayerTrack.getString("android.media.metadata.ALBUM_ART_URI")).toString(),
                language,
                likesCount,
                hasLiked,
                isDownloaded,
                $this$toIPlayerTrack.getString("android.media.metadata.ARTIST"),
                $this$toIPlayerTrack.getString("android.media.metadata.ALBUM"),
                albumSlug,
                Uri.parse($this$toIPlayerTrack.getString("android.media.metadata.ALBUM_ART_URI")).toString(),
                $this$toIPlayerTrack.getString("android.media.metadata.GENRE"),
                categorySlug,
                commentsCount,
                duration,
                null,
                size,
                date,
                System.currentTimeMillis(),
                false,
                shortUrl,
                show_shortUrl,
                trackType,
                null,
                null,
                null,
                null,
                null);
    }

    /**
     * Turns an advertisement into a track of Advertisement type. The slot that holds the show
     * title in toTracks gets the literal "advertisement", and the episode slug, episode name and
     * ad target URL fill the three slots that episode tracks leave null.
     */
    public static final PlayerModels.PlayerTrack toTrack(Advertisement $this$toTrack, int epi_num,
            String albumSlug, String epSlug, String epName, String categorySlug, String categoryName) {
        // albumSlug is the only string argument that is not checked, so it may be null while the
        // others may not.
        Intrinsics.checkNotNullParameter($this$toTrack, "$this$toTrack1");
        Intrinsics.checkNotNullParameter(epSlug, "epSlug");
        Intrinsics.checkNotNullParameter(epName, "epName");
        Intrinsics.checkNotNullParameter(categorySlug, "categorySlug");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        // The id appends "#" and a random int, which may be negative, to the ad's slug, so two
        // tracks built from the same ad normally get different ids; for example slug "ad1" may
        // become "ad1#-12345".
        PlayerModels.PlayerTrack playerTrack = new PlayerModels.PlayerTrack(
                $this$toTrack.getUniqueSlug() + "#" + kotlin.random.Random.Default.nextInt(),
                epi_num,
                $this$toTrack.getAdTitle(),
                $this$toTrack.getAdDetails(),
                $this$toTrack.getAdAudioUrl(),
                $this$toTrack.getAdImageUrl(),
                "",
                0,
                false,
                false,
                "",
                "advertisement",
                albumSlug,
                "",
                categoryName,
                categorySlug,
                0,
                "",
                null,
                null,
                null,
                System.currentTimeMillis(),
                false,
                "",
                "", ContentType2.Advertisement,
                epSlug,
                epName,
                $this$toTrack.getAdTargetUrl(),
                null,
                null);

        return playerTrack;

    }

    /**
     * Maps episodes in order, one track per episode, so the result has the same size and order as
     * getEpisodes(); an empty episode list yields an empty list.
     */
    public static final List<PlayerModels.PlayerTrack> toTracks(ShowDetailsResponse showDetailsResponse) {
        Intrinsics.checkNotNullParameter(showDetailsResponse, "$this$toTracks");
        Iterable episodes = showDetailsResponse.getEpisodes();
        // Presizes the list to the episode count when the iterable is a collection, and to 10
        // otherwise.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(episodes, 10));
        int index = 0;
        for (Object episode : episodes) {
            int currentIndex = index++;
            // Guards against the counter wrapping past the largest int, throwing instead of
            // handing out a negative position.
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            NetworkShowDetailsEpisode ntrackDetails = (NetworkShowDetailsEpisode) episode;
            // The category is looked up again for each episode, but it is always the show's first
            // category, or null when the list is null or empty; in that case both the category
            // name and slug are null on every track.
            Collection $this$isNullOrEmpty$iv = showDetailsResponse.getCategories();
            boolean isNullOrEmpty = $this$isNullOrEmpty$iv == null ? true : $this$isNullOrEmpty$iv.isEmpty();
            NetworkShowDetailsCategory category;
            if (isNullOrEmpty) {
                category = null;
            } else {
                category = (NetworkShowDetailsCategory) showDetailsResponse.getCategories().get(0);
            }
            PlayerModels.PlayerTrack track;
            // AC-4 audio is used only when the episode is flagged Dolby Atmos and the device
            // reports an AC-4 decoder; any other combination falls to the branch using the regular
            // audio file URL, including Atmos episodes on devices without that decoder.
            if (ntrackDetails.isDolbyAtmos() && AudioCodecChecker.instance.supportsAc4Decoder()) {
                String uniqueSlug = ntrackDetails.getUniqueSlug();
                Integer episodeNo = ntrackDetails.getEpisodeNo();
                // A missing episode number falls back to the zero-based position in the list; for
                // example the third episode with no number gets 2.
                int numericEpisodeNo = episodeNo != null ? episodeNo : currentIndex;
                String title = ntrackDetails.getTitle();
                String shortDescription = ntrackDetails.getShortDescription();
                String ac4AudioUrl = ntrackDetails.getAc4AudioUrl();
                String imageUrl = ntrackDetails.getFeaturedImageUrl();
                String language = showDetailsResponse.getLanguage();
                int likesCount = ntrackDetails.getLikesCount();
                boolean hasLiked = ntrackDetails.getHasLiked();
                NetworkShowDetailsArtist artist = showDetailsResponse.getArtist();
                String artistName = artist == null ? null : artist.getName();
                String showTitle = showDetailsResponse.getTitle();
                String uniqueSlug2 = showDetailsResponse.getUniqueSlug();
                String featuredImageUrl = showDetailsResponse.getFeaturedImageUrl();
                String showCategoryName = category == null ? null : category.getName();
                String showCategorySlug = category == null ? null : category.getUniqueSlug();
                Integer commentsCount = showDetailsResponse.getCommentsCount();
                String episodeDuration = ntrackDetails.getEpisodeDuration();
                String episodeTime = ntrackDetails.getEpiDurationHumanRead();
                boolean isLive = ntrackDetails.isLive();
                String shortUrl = ntrackDetails.getShortUrl();
                String showShortUrl = showDetailsResponse.getShortUrl();
                // In this branch the Atmos flag is already known to be true, so both Dolby icon
                // URLs are taken whenever the show has Dolby assets, and both are null when it has
                // none.
                NetworkShowDetailsEpisodeDolbyAssets dolbyAssets = showDetailsResponse.getDolbyAssets();
                String iconUrl = dolbyAssets == null ? null : dolbyAssets.getIconUrl();
                NetworkShowDetailsEpisodeDolbyAssets dolbyAssets2 = showDetailsResponse.getDolbyAssets();
                String favIconUrl = dolbyAssets2 == null ? null : dolbyAssets2.getFavIconUrl();
                // Both branches build the same shape: Episode type, not downloaded, and the two
                // long slots set to zero.
                track = new PlayerModels.PlayerTrack(
                        uniqueSlug,
                        numericEpisodeNo,
                        title,
                        shortDescription,
                        ac4AudioUrl,
                        imageUrl,
                        language,
                        likesCount,
                        hasLiked,
                        false,
                        artistName,
                        showTitle,
                        uniqueSlug2,
                        featuredImageUrl,
                        showCategoryName,
                        showCategorySlug,
                        commentsCount,
                        episodeDuration,
                        episodeTime,
                        0L,
                        0L,
                        System.currentTimeMillis(),
                        isLive,
                        shortUrl,
                        showShortUrl,
                        ContentType2.Episode,
                        null,
                        null,
                        null,
                        iconUrl,
                        favIconUrl
                );
            } else {
                // Reads the same fields as the AC-4 branch; only the audio URL source and the
                // Atmos check on the icons differ.
                String uniqueSlug = ntrackDetails.getUniqueSlug();
                Integer episodeNo = ntrackDetails.getEpisodeNo();
                int numericEpisodeNo = episodeNo != null ? episodeNo : currentIndex;
                String title = ntrackDetails.getTitle();
                String shortDescription = ntrackDetails.getShortDescription();
                String audioUrl = ntrackDetails.getAudioFileUrl();
                String imageUrl = ntrackDetails.getFeaturedImageUrl();
                String language = showDetailsResponse.getLanguage();
                int likesCount = ntrackDetails.getLikesCount();
                boolean hasLiked = ntrackDetails.getHasLiked();
                NetworkShowDetailsArtist artist = showDetailsResponse.getArtist();
                String artistName = artist == null ? null : artist.getName();
                String showTitle = showDetailsResponse.getTitle();
                String uniqueSlug2 = showDetailsResponse.getUniqueSlug();
                String featuredImageUrl = showDetailsResponse.getFeaturedImageUrl();
                String showCategoryName = category == null ? null : category.getName();
                String showCategorySlug = category == null ? null : category.getUniqueSlug();
                Integer commentsCount = showDetailsResponse.getCommentsCount();
                String episodeDuration = ntrackDetails.getEpisodeDuration();
                String episodeTime = ntrackDetails.getEpiDurationHumanRead();
                boolean isLive = ntrackDetails.isLive();
                String shortUrl = ntrackDetails.getShortUrl();
                String showShortUrl = showDetailsResponse.getShortUrl();
                // Dolby asset icons are only attached to Dolby Atmos episodes
                boolean isDolbyAtmos = ntrackDetails.isDolbyAtmos();
                // An Atmos episode played without an AC-4 decoder still gets the show's Dolby
                // icons, while a non-Atmos episode gets null for both icons whatever assets the
                // show has.
                NetworkShowDetailsEpisodeDolbyAssets dolbyAssets2 = isDolbyAtmos ? showDetailsResponse.getDolbyAssets() : null;
                String iconUrl = dolbyAssets2 == null ? null : dolbyAssets2.getIconUrl();
                NetworkShowDetailsEpisodeDolbyAssets dolbyAssets3 = isDolbyAtmos ? showDetailsResponse.getDolbyAssets() : null;
                String rawFavIconUrl = dolbyAssets3 == null ? null : dolbyAssets3.getFavIconUrl();
                track = new PlayerModels.PlayerTrack(
                        uniqueSlug,
                        numericEpisodeNo,
                        title,
                        shortDescription,
                        audioUrl,
                        imageUrl,
                        language,
                        likesCount,
                        hasLiked,
                        false,
                        artistName,
                        showTitle,
                        uniqueSlug2,
                        featuredImageUrl,
                        showCategoryName,
                        showCategorySlug,
                        commentsCount,
                        episodeDuration,
                        episodeTime,
                        0L,
                        0L,
                        System.currentTimeMillis(),
                        isLive,
                        shortUrl,
                        showShortUrl,
                        ContentType2.Episode,
                        null,
                        null,
                        null,
                        iconUrl,
                        rawFavIconUrl
                );
            }
            // Tracks are appended in the order the episodes are iterated, which keeps the
            // positional fallback numbers matched to list positions.
            destination.add(track);
        }
        // The list built above is an ArrayList, so the cast holds and callers receive a list they
        // can modify.
        return (List) destination;
    }
}
