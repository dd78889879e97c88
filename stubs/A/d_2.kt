/* Stand-in for CameraX's imagecapture ProcessingNode.InputPacket: a capture request and its image. */
package A

import android.graphics.Matrix
import android.graphics.Rect
import androidx.camera.core.ImageProxy

class d_2(@JvmField val a: Request, @JvmField val b: ImageProxy) {
    /** ProcessingRequest: crop rect, rotation degrees and sensor-to-buffer transform. */
    class Request(@JvmField val b: Rect, @JvmField val c: Int, @JvmField val e: Matrix)
}
