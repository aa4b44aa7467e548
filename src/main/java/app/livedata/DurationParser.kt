package app.livedata

/** Reads the clock-style durations the backend sends ("m:s" or "h:m:s"). */
class DurationParser {
    companion object {
        /** The number of seconds in [duration]; "4:05" is 245.0 and "1:00:30" is 3630.0. */
        fun parseDuration(duration: String): Double =
            duration.split(":").fold(0.0) { seconds, part -> seconds * 60 + part.trim().toDouble() }
    }
}
