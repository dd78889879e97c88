package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** Base of the event loggers: the analytics they log to, and the shared parameter formats. */
open class AnalyticsLogger(@JvmField val analytics: FirebaseAnalytics) {
    /**
     * formatDuration example: 61 500 ms with at most 60 gives "60", and 1 999 ms gives "1", as the
     * division truncates.
     */
    companion object {
        /** The premium_user parameter: "true" or "false". */
        @JvmStatic
        fun premiumString(isPremium: Boolean): String = if (isPremium) "true" else "false"

        /** A duration as whole seconds, at most [maxSeconds]. */
        @JvmStatic
        fun formatDuration(durationMs: Long, maxSeconds: Int): String = minOf(durationMs / 1000, maxSeconds.toLong()).toString()
    }
}

/**
 * value is what an event logs for the level.
 */
enum class MivaFenVariant(val value: String) {
    LASER("laser_level"),
    ANGLE("angle_level"),
}
