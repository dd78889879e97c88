package app.featuresource

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import app.sensor.SensorData
import kotlin.math.atan2
import kotlin.math.sqrt
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import tilt.TiltSensorListener

/** The accelerometer's readings as orientation samples, while someone collects them. */
class FeatureDataSource(private val context: Context) {
    /**
     * Looked up again on every read; null when the service is missing.
     */
    val sensorManager: SensorManager? get() = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    fun samples(): Flow<SensorData> = callbackFlow {
        val manager = sensorManager!!
        val listener = TiltSensorListener(this)
        // SENSOR_DELAY_UI paces the readings for display; the listener gets this flow's producer
        // scope.
        manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
        // The unregistering of DeferredAction's last case (a SensorSession and its TiltSensorListener).
        awaitClose { manager.unregisterListener(listener) }
    }

    /**
     * Lying flat, gravity (0, 0, 9.8) gives 0 for every angle; upright on its bottom edge, (0,
     * 9.8, 0) gives x = 90, xAngle = 0 and yAngle = 90.
     */
    companion object {
        /**
         * atan2 keeps the quadrant: degrees(1, 0) is 90 and degrees(0, -1) is 180.
         */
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
