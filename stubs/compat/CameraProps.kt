/* Stand-in for CameraX's CameraCharacteristicsCompat: reads a camera's characteristics. */
package compat

import android.hardware.camera2.CameraCharacteristics

class CameraProps(private val characteristics: CameraCharacteristics) {
    fun get(key: CameraCharacteristics.Key<*>): Any? = characteristics.get(key)
}
