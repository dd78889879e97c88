/*
 * Keeps one boolean, onboarding_completed, in the shared preferences DataStore. The flow gives
 * false until setOnboardingCompleted has run, and nothing here ever sets the flag back to false.
 */
package app.repository

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.preferences.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether the user has finished the onboarding. */
class SettingsRepository(private val context: Context) {

    /**
     * The map runs on each emission of the store's data, that is, on a change to any key in it.
     */
    val isOnboardingCompleted: Flow<Boolean> = context.dataStore.data.map { it[ONBOARDING_COMPLETED_KEY] ?: false }

    suspend fun setOnboardingCompleted() {
        context.dataStore.edit { it[ONBOARDING_COMPLETED_KEY] = true }
    }

    private companion object {
        val ONBOARDING_COMPLETED_KEY = booleanPreferencesKey("onboarding_completed")
    }
}
