package app.featuresource

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.sensor.SensorData
import kotlin.math.atan2
import kotlin.math.sqrt
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The accelerometer's readings as orientation samples, while someone collects them. */
class FeatureDataSource(private val context: Context) {

    fun samples(): Flow<SensorData> = callbackFlow {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                trySend(toSample(event.values[0], event.values[1], event.values[2]))
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
        awaitClose { sensorManager.unregisterListener(listener) }
    }

    companion object {
        private fun degrees(y: Float, x: Float): Float = Math.toDegrees(atan2(y, x).toDouble()).toFloat()

        /** The sample for gravity ([ax], [ay], [az]) in the phone's axes. */
        fun toSample(ax: Float, ay: Float, az: Float): SensorData = SensorData(
            x = degrees(ay, az),
            y = degrees(ax, az),
            xAngle = degrees(ax, ay),
            yAngle = degrees(sqrt(ax * ax + ay * ay), az),
        )
    }
}
