/*
 * Turns a player track into a MediaMetadataCompat for a media session. The public method hands off
 * to a private builder. The builder copies track fields under the standard android.media.metadata
 * keys, then adds custom keys for values that have no standard slot. Several fields are written
 * twice under different keys, and a few entries hold fixed values rather than track data.
 */
package app.playback;

import android.support.v4.media.MediaMetadataCompat;

import com.jalvenex.player.PlayerModels;

import kotlin.jvm.internal.Intrinsics;

public final class MediaMetadataMapper {

    /**
     * Public entry point that adds nothing to buildMetadata, so callers get exactly what is built
     * there, from a fresh builder on each call.
     */
    public static final MediaMetadataCompat toMediaMetadata(PlayerModels.PlayerTrack playerTrack) {
        return buildMetadata(playerTrack);
    }

    private static final MediaMetadataCompat buildMetadata(PlayerModels.PlayerTrack playerTrack) {

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString("android.media.metadata.MEDIA_ID", playerTrack.getId()); //MediaMetadataCompat.METADATA_KEY_MEDIA_ID
        builder.putString("android.media.metadata.TITLE", playerTrack.getTitle()); //MediaMetadataCompat.METADATA_KEY_TITLE
        builder.putString("android.media.metadata.ARTIST", ""); //MediaMetadataCompat.METADATA_KEY_ARTIST
        builder.putString("android.media.metadata.ALBUM", playerTrack.getAlbum()); //MediaMetadataCompat.METADATA_KEY_ALBUM
        builder.putString("android.media.metadata.GENRE", playerTrack.getCategory()); //MediaMetadataCompat.METADATA_KEY_GENRE
        builder.putString("android.media.metadata.MEDIA_URI", playerTrack.getMediaUri()); //MediaMetadataCompat.METADATA_KEY_MEDIA_URI
        builder.putString("android.media.metadata.ALBUM_ART_URI", playerTrack.getImageUri()); //MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI
        // The track number is stored here as a long and again as a decimal string under the custom
        // trackNo key, so track 7 appears as both 7 and "7".
        builder.putLong("android.media.metadata.TRACK_NUMBER", playerTrack.getTrackNo()); //MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER

        // This is a fixed value of 2 under a custom key, and it is the same for every track.
        builder.putLong("com.jalvenex.media.METADATA_KEY_UAMP_FLAGS", 2);

        // The display keys repeat the title, album and image URI stored above, so UI that reads
        // only the display fields shows the same values.
        builder.putString("android.media.metadata.DISPLAY_TITLE", playerTrack.getTitle()); //MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE
        builder.putString("android.media.metadata.DISPLAY_SUBTITLE", playerTrack.getAlbum()); //MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE
        builder.putString("android.media.metadata.DISPLAY_DESCRIPTION", playerTrack.getDescription()); //MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION
        builder.putString("android.media.metadata.DISPLAY_ICON_URI", playerTrack.getImageUri());

        /*Custom Meta*/
        builder.putString("albumSlug", playerTrack.getAlbumSlug());
        builder.putString("trackNo", String.valueOf(playerTrack.getTrackNo()));
        builder.putString("language", playerTrack.getLanguage());
        // Custom entries are strings, so booleans become "true" or "false"; trackType is the
        // exception and is kept as the long code of the track's type.
        builder.putString("isLive", String.valueOf(playerTrack.isLive()));
        builder.putString("category_id", playerTrack.getCategorySlug());
        builder.putString("category_name", playerTrack.getCategory());
        builder.putLong("trackType", playerTrack.getTrackType().getCode());
        builder.putString("adEpisodeId", playerTrack.getAdEpisodeId());
        builder.putString("adEpisodeName", playerTrack.getAdEpisodeName());
        builder.putLong("android.media.metadata.DOWNLOAD_STATUS", 0L);
        MediaMetadataCompat metadata = builder.build();
        Intrinsics.checkNotNullExpressionValue(metadata, "MediaMetadataCompat.Buil\u2026_DOWNLOADED\n    }.build()");
        return metadata;

    }
}
