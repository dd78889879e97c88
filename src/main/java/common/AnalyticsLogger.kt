package common

/** The loggers' shared parameter formats under the names ActionDispatcher uses. */
object AnalyticsLogger {
    /**
     * Delegates to premiumString, so both names always give the same string.
     */
    fun formatFlag(isPremium: Boolean): String = app.analytics.AnalyticsLogger.premiumString(isPremium)
}
