/* Stand-in for CameraX core's device quirks that the JPEG pipeline looks up. */
package androidx.camera.core.internal.compat.quirk

import quirks.DeviceQuirk

/** Samsung devices whose JPEGs carry bytes before their start-of-image marker. */
open class IncorrectJpegMetadataQuirk : DeviceQuirk

open class ImageCaptureRotationOptionQuirk : DeviceQuirk
