package app.page

/**
 * The player state that the playback analytics events report.
 */
class PlayerVo(
    val pageSource: String, val lang: String?, val repeatStatus: Int, val contentLength: String,
    val playerTime: String, val deviceVolume: Int, val isMuted: Boolean, val episodeNumber: String?,
    val episodeId: String?, val episodeName: String?, val showId: String?, val showName: String?,
    val categoryId: String?, val categoryName: String?, contentType: Number, val isLive: Boolean
) {
    /** The track's content type code (ContentType2.code), or -1 when unknown. */
    val contentType: Long = contentType.toLong()

    val language: String? get() = lang
}
