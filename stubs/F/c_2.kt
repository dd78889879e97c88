/* Stand-in for CameraX's CameraCaptureResultImageInfo: image info that carries its capture result. */
package F

import B.p_2
import androidx.camera.core.ImageProxy

class c_2(@JvmField val a: p_2) : ImageProxy.Info(0)
