/* Stand-in for CameraX's CameraCaptureResultImageInfo: image info that carries its capture result. */
package androidx.camera.core.internal

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.CameraCaptureResult

class CameraCaptureResultImageInfo(@JvmField val cameraCaptureResult: CameraCaptureResult) : ImageProxy.Info(0)
