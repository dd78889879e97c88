package app.repository

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.preferences.dataStore
import kotlinx.coroutines.flow.first

/** The laser level's flags: whether the calibration hint was shown, and the store review request. */
class PreferencesRepository(val context: Context) {

    /** True once the calibration hint has been shown. */
    suspend fun getMigration(): Boolean = context.dataStore.data.first()[MIGRATION_KEY] ?: false

    /** True once the store review has been asked for. */
    suspend fun shouldShowStoreReview(): Boolean = context.dataStore.data.first()[STORE_REVIEW_KEY] ?: false

    companion object {
        /**
         * These names are the keys on disk. Renaming one loses its stored value, and a missing key
         * reads as false.
         */
        val MIGRATION_KEY = booleanPreferencesKey("migration")
        val STORE_REVIEW_KEY = booleanPreferencesKey("store_review")
    }
}
