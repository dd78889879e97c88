/* Stand-in for CameraX's CameraCharacteristicsCompat: reads a camera's characteristics. */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCharacteristics

class CameraCharacteristicsCompat(private val characteristics: CameraCharacteristics) {
    fun get(key: CameraCharacteristics.Key<*>): Any? = characteristics.get(key)
}
