/* Stand-in for CameraX's Image2JpegBytes.In (a packet and its JPEG quality) and PreviewView's posted surface request. */
package common

import androidx.camera.core.SurfaceRequest
import capture.ProcessorCallback

class EncodeRequest(@JvmField val packet: androidx.camera.core.processing.Packet, @JvmField val quality: Int)

/** Hands [request] to [callback] when run, on the thread that runs it. */
class TaggedRunnable(@JvmField val kind: Int, @JvmField val callback: ProcessorCallback, @JvmField val request: SurfaceRequest) : Runnable {
    override fun run() {
        callback.onSurfaceRequested(request)
    }
}
