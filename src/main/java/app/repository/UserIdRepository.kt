package app.repository

import android.content.Context
import java.util.UUID

/** The user's id for analytics and purchases: made once and kept. */
class UserIdRepository(context: Context) {
    private val preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    /**
     * The first call makes and stores the UUID. apply updates memory at once, so later calls
     * return the same id.
     */
    fun userId(): String = preferences.getString(KEY, null) ?: UUID.randomUUID().toString().also {
        preferences.edit().putString(KEY, it).apply()
    }

    private companion object {
        const val KEY = "user_id"
    }
}
