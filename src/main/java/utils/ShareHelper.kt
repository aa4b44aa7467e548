package utils

import android.app.Activity
import android.content.Intent

/**
 * Shares an episode, a channel or a live show through the system share sheet: [description] is the
 * subject and [webUrl] the message, followed by the first web link among the short URL
 * ([inAppPageSource]), [inAppVersionCode], [fireBaseUrl] and [subTitle]. The other arguments
 * describe the shared content and where the share started.
 */
object ShareHelper {
    fun share(
        activity: Activity, media: String?, title: String?, subTitle: String?, description: String?,
        webUrl: String?, iconUrl: String?, fireBaseUrl: String?, type: String?, slug: String?,
        titleNav: String?, nav: String?, medium: String?, channel: String?, feature: String?,
        stage: String?, data: String?, inAppPageName: String?, inAppEventName: String?,
        inAppEventType: String?, inAppPageAction: String?, inAppPageSource: String?, inAppVersionCode: String?
    ) {
        val link = listOf(inAppPageSource, inAppVersionCode, fireBaseUrl, subTitle)
            .firstOrNull { it?.startsWith("http") == true }
        val text = listOfNotNull(webUrl ?: media, link).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, description)
            .putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, description))
    }
}
