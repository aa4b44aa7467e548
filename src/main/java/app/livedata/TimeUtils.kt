package app.livedata

import com.jalvenex.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Time helpers shared by the screens: relative "time ago" labels for comment timestamps, the
 * analytics event time, and the count of active languages last synced.
 */
class TimeUtils {
    var activeLanguageCount = 0
        private set

    /** The current time in India Standard Time, in the server's "yyyy-MM-dd'T'HH:mm:ss" form. */
    fun getCurrentTimestamp(): String = istFormat().format(System.currentTimeMillis())

    fun reset(languageCount: Int) {
        activeLanguageCount = languageCount
    }

    private fun istFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("Asia/Kolkata")
    }

    /**
     * Turns a server timestamp written in India Standard Time ("yyyy-MM-dd'T'HH:mm:ss", optionally
     * with fractions of a second) into a relative label such as "5 minutes ago". A timestamp that
     * cannot be read is returned unchanged.
     */
    fun toTimeAgoIst(createdAt: String): String {
        val format = istFormat()
        val time = try {
            format.parse(createdAt)?.time ?: return createdAt
        } catch (e: ParseException) {
            return createdAt
        }
        return toTimeAgo(time, System.currentTimeMillis())
    }

    /** The same relative label for an ISO-8601 instant such as "2026-01-02T10:00:00Z". */
    fun toTimeAgo(instant: String): String = toTimeAgo(java.time.Instant.parse(instant).toEpochMilli(), System.currentTimeMillis())

    private fun toTimeAgo(time: Long, now: Long): String {
        val elapsed = (now - time).coerceAtLeast(0)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed)
        val hours = TimeUnit.MILLISECONDS.toHours(elapsed)
        val days = TimeUnit.MILLISECONDS.toDays(elapsed)
        return when {
            minutes < 1 -> "just now"
            minutes < 60 -> plural(minutes, "minute")
            hours < 24 -> plural(hours, "hour")
            else -> plural(days, "day")
        }
    }

    private fun plural(count: Long, unit: String) = if (count == 1L) "1 $unit ago" else "$count ${unit}s ago"

    /** The avatars a user without a picture gets one of, at random. */
    fun getAvatarIcons(): List<Int> = listOf(R.drawable.ic_avatar_1, R.drawable.ic_avatar_2, R.drawable.ic_avatar_3)

    companion object {
        val instance: TimeUtils by lazy { TimeUtils() }

        /** The label the dashboard sets from the device's phone number (empty when unknown). */
        var phoneLabel: String = ""
            private set

        fun setLabel(label: String) {
            phoneLabel = label
        }
    }
}
