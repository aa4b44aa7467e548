package app.livedata

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Reads the clock-style durations the backend sends ("m:s" or "h:m:s"). */
class DurationParser {
    companion object {
        /** The number of seconds in [duration]; "4:05" is 245.0 and "1:00:30" is 3630.0. */
        fun parseDuration(duration: String): Double =
            duration.split(":").fold(0.0) { seconds, part -> seconds * 60 + part.trim().toDouble() }

        /** A player position or length as the analytics report it: "mm:ss", "h:mm:ss" from an hour on; unknown (negative) is "00:00". */
        fun formatTime(millis: Long): String {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
            val hours = seconds / 3600
            return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60)
            else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }

        /** The player screen's spelling: `DurationParser.instance.format(millis)`. */
        val instance: Companion get() = this

        /** A player position as the player screen shows it (see [formatTime]). */
        fun format(millis: Long): String = formatTime(millis)

        /** The moment of a player event. */
        fun currentTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    }
}
