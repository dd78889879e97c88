/*
 * Bridges platform sensor callbacks to a coroutine channel: the first three values of each event
 * become one sample, which is sent without suspending the sensor thread.
 */
package tilt

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.featuresource.FeatureDataSource
import app.sensor.SensorData
import kotlinx.coroutines.channels.SendChannel

/** Sends each accelerometer reading to [samples] as an orientation sample. */
class TiltSensorListener(private val samples: SendChannel<SensorData>) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        // trySend never suspends; when the channel cannot take the sample at once, this sample is
        // dropped and the failed result is ignored.
        samples.trySend(FeatureDataSource.toSample(event.values[0], event.values[1], event.values[2]))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
