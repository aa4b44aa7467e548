package page

/**
 * What the ad play event reports: the ad played and the track it was played before.
 */
class AdsPlayerVo(
    val pageSource: String, val categoryId: String?, val categoryName: String?,
    val contentLanguage: String?, val episodeId: String?, val episodeName: String?,
    val episodeNumber: String?, val eventTitle: String?, val musicPlayerTime: String?,
    val showId: String?, val showName: String?
)
