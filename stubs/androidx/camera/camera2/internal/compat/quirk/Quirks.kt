/* Stand-in for CameraX camera2's device quirks that the surface-combination and cropping code looks up. */
package androidx.camera.camera2.internal.compat.quirk

import quirks.DeviceQuirk

open class ExtraSupportedSurfaceCombinationsQuirk : DeviceQuirk

open class ExtraCroppingQuirk : DeviceQuirk
