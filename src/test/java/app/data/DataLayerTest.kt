/*
 * Checks two pieces of the data layer: FeatureRepository.observeSensors turns accelerometer events
 * into SensorData angles and drops its sensor listener when collection is cancelled, and the
 * preference repositories keep values in DataStore so that a fresh instance reads what an earlier
 * one wrote.
 */
package app.data

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.datastore.preferences.core.edit
import app.feature.FeatureRepository
import app.featuresource.FeatureDataSource
import app.preferences.dataStore
import app.repository.PreferencesRepository
import app.repository.SettingsRepository
import app.sensor.SensorData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun accelerometerSamplesGiveTheAnglesOfAFlatAndAnUprightPhone() {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(sensor)
        val samples = ArrayList<SensorData>()
        // Dispatchers.Unconfined runs the collector on the calling thread at once, up to its first
        // suspension, so the listener is registered before the events below are sent and each
        // sample is collected before the next is sent.
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            FeatureRepository(FeatureDataSource(context)).observeSensors().collect { samples.add(it) }
        }
        for (values in listOf(floatArrayOf(0f, 0f, 9.81f), floatArrayOf(0f, 9.81f, 0f), floatArrayOf(9.81f, 0f, 0f))) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build())
        }
        job.cancel()
        // Worked: a flat phone gives all four values 0; gravity on Y (upright) gives 90 in the
        // first and fourth; gravity on X gives 90 in the second, third and fourth.
        assertEquals(SensorData(0f, 0f, 0f, 0f), samples[0])
        assertEquals(SensorData(90f, 0f, 0f, 90f), samples[1])
        assertEquals(SensorData(0f, 90f, 90f, 90f), samples[2])
        // Cancelling the collecting job must unregister the sensor listener; an empty listener
        // list shows the flow's cleanup ran.
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
    }

    @Test
    fun preferencesSetByOneRepositoryAreReadByANewOne() = runBlocking {
        // Writes MIGRATION_KEY straight into the dataStore through one repository's context, so
        // the reads below come from storage and not from any object field.
        PreferencesRepository(context).context.dataStore.edit { it[PreferencesRepository.MIGRATION_KEY] = true }
        assertTrue(PreferencesRepository(context).getMigration())
        assertFalse(PreferencesRepository(context).shouldShowStoreReview())
        // Every call builds a new repository, so the onboarding flag read after
        // setOnboardingCompleted must come from the shared DataStore.
        assertFalse(SettingsRepository(context).isOnboardingCompleted.first())
        SettingsRepository(context).setOnboardingCompleted()
        assertTrue(SettingsRepository(context).isOnboardingCompleted.first())
    }
}
