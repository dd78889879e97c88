package app.storage

import android.content.Context

/** Remembers the subscription state last reported to the attribution tracker. */
class TrackerStorage(context: Context) {
    private val preferences = context.getSharedPreferences("tracker", Context.MODE_PRIVATE)

    /** The last reported "subscribed/auto-renew" pair, or null before the first report. */
    var lastReported: String?
        get() = preferences.getString(KEY, null)
        set(value) {
            // apply writes in the background, but a read right after gets the new value. Setting
            // null removes the key, so the next report counts as the first.
            preferences.edit().putString(KEY, value).apply()
        }

    private companion object {
        const val KEY = "last_subscription_state"
    }
}
