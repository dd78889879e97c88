/* Stand-in for CameraX's imagecapture ProcessingNode.InputPacket and ProcessingRequest. */
package androidx.camera.core.imagecapture

import android.graphics.Matrix
import android.graphics.Rect
import androidx.camera.core.ImageProxy

class ProcessingNode {
    /** A capture request ([a]) and its image ([b]). */
    class InputPacket(@JvmField val a: ProcessingRequest, @JvmField val b: ImageProxy)
}

/** Crop rect ([b]), rotation degrees ([c]) and sensor-to-buffer transform ([e]). */
class ProcessingRequest(@JvmField val b: Rect, @JvmField val c: Int, @JvmField val e: Matrix)
