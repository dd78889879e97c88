/* Stand-in for CameraX's Quirk and Quirks (camera2's DeviceQuirks.instance among them): a device's quirk list. */
package quirks

interface DeviceQuirk

class Registry(quirks: List<DeviceQuirk>) {
    private val quirks = ArrayList(quirks)

    /** The quirk of exactly [type], or null. */
    fun get(type: Class<*>): Any? = quirks.firstOrNull { it.javaClass == type }

    companion object {
        /** camera2's device quirks: this device has none. */
        @JvmField
        val instance = Registry(emptyList())
    }
}
