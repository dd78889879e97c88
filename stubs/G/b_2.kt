/* Stand-in for CameraX core's DeviceQuirks: this device has none. */
package G

import quirks.Registry

object b_2 {
    @JvmField
    val a_3 = Registry(emptyList())
}
