/* Stand-in for CameraX core's DeviceQuirks and the device quirks that the JPEG pipeline looks up. */
package androidx.camera.core.internal.compat.quirk

import quirks.DeviceQuirk
import quirks.Registry

/** Samsung devices whose JPEGs carry bytes before their start-of-image marker. */
open class IncorrectJpegMetadataQuirk : DeviceQuirk

open class ImageCaptureRotationOptionQuirk : DeviceQuirk

/** DeviceQuirks: this device has none. */
object DeviceQuirks {
    private val quirks = Registry(emptyList())

    @JvmStatic
    fun get(quirkClass: Class<*>): Any? = quirks.get(quirkClass)
}
