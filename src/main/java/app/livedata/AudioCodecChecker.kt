package app.livedata

import android.media.MediaCodecList

/**
 * Tells whether the device can decode AC-4 audio, so that Atmos episodes may use their AC-4 stream.
 */
class AudioCodecChecker private constructor() {

    fun supportsAc4Decoder(): Boolean =
        MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.any { info ->
            !info.isEncoder && info.supportedTypes.any { it.equals(AC4_MIME, ignoreCase = true) }
        }

    companion object {
        private const val AC4_MIME = "audio/ac4"

        @JvmField
        val instance = AudioCodecChecker()
    }
}
