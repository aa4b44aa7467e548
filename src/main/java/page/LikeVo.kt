package page

/**
 * What the like event reports: the episode and show liked, and the new like status.
 */
class LikeVo(
    val pageSource: String, language: String?, isLiked: Int, val episodeId: String?,
    episodeTitle: String?, val showId: String?, showTitle: String?
) {
    val lang: String? = language
    /** 1 for a like, 0 for an unlike. */
    val status: Int = isLiked
    val episodeName: String? = episodeTitle
    val showName: String? = showTitle
}
