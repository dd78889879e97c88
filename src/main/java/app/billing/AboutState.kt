package app.billing

/** What the about screen shows: the manage-subscription row is for premium users. */
data class AboutState(val isPremium: Boolean)
