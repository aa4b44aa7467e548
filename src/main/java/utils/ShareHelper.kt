package utils

import android.app.Activity
import android.content.Intent

/**
 * Shares an episode or a live show through the system share sheet. The message is followed by
 * the first web link among the short URL, the deep URL and the link argument; the remaining
 * arguments describe the shared content and where the share started.
 */
object ShareHelper {
    fun share(
        activity: Activity, title: String?, description: String?, imageUrl: String?, subject: String?,
        message: String?, desktopUrl: String?, link: String?, contentType: String?, contentId: String?,
        channel: String?, feature: String?, campaign: String?, stage: String?, canonicalPath: String?,
        showId: String?, showName: String?, pageSource: String?, eventName: String?, language: String?,
        urlKey: String?, shortUrl: String?, deepUrl: String?
    ) {
        val url = listOf(shortUrl, deepUrl, link, desktopUrl).firstOrNull { it?.startsWith("http") == true }
        val text = listOfNotNull(message ?: title, url).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, subject))
    }
}
