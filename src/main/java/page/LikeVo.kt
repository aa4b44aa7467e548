package page

/**
 * What the like event reports: the episode and show liked, and the new like status.
 */
class LikeVo(
    val pageSource: String, val lang: String?, val status: Int, val episodeId: String?,
    val episodeName: String?, val showId: String?, val showName: String?
)
