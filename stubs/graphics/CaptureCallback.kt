/* Stand-in for camera2's CameraCaptureSession.CaptureCallback as CameraX's callbacks implement it. */
package graphics

import android.hardware.camera2.TotalCaptureResult

interface CaptureCallback {
    fun onCaptureCompleted(result: TotalCaptureResult)
}
