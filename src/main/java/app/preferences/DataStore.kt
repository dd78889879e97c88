/*
 * Gives every Context the one preferences DataStore for the settings file. DataStore allows only
 * one active instance per file, so instances are cached for the whole process, keyed by absolute
 * path.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

private val stores = HashMap<String, DataStore<Preferences>>()

/** The app's preferences, one store per settings file, kept across restarts. */
val Context.dataStore: DataStore<Preferences>
    get() {
        // applicationContext makes every Context resolve to the same file and so to the same map
        // key.
        val file = File(applicationContext.filesDir, "datastore/settings.preferences_pb")
        // The lock ensures that concurrent first reads create only one store.
        return synchronized(stores) {
            stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create(produceFile = { file }) }
        }
    }
