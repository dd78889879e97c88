/*
 * Stand-in for CameraX's JpegMetadataCorrector: the IncorrectJpegMetadataQuirk of a device's quirk list, or null.
 * It waits here, beside the quirk list it reads (app.util.ObjectHolder kind 2), until that list compiles; then it
 * belongs in stubs/quirks.
 */
package quirks

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import app.util.ObjectHolder

class FloatStack(holder: ObjectHolder) {
    @JvmField
    val quirk: Any? = holder.findByClass(IncorrectJpegMetadataQuirk::class.java)
}
