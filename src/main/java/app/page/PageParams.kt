package app.page

/**
 * Only pageSource is required; the other fields default to an empty string and also accept null.
 * The show, episode and language fields are what the comment events report.
 */
class PageParams(val pageSource: String, val title: String? = "", val campaign: String? = "", val medium: String? = "", val content: String? = "", val term: String? = "",
                 val showId: String? = "", val showName: String? = "", val episodeId: String? = "", val episodeName: String? = "", val language: String? = "")
{
    /**
     * The comment sheet's form: [screenName] is the page source, [title] the show's slug, [text]
     * its title and [source] its language.
     */
    constructor(screenName: String, source: String?, title: String?, text: String?) :
        this(pageSource = screenName, showId = title, showName = text, language = source)
}
