/* Stand-in for CameraX's CameraCaptureResultImageInfo, under R8's name: image info that carries its capture result. */
package F

import B.p_2
import z.E_2

class c_2(@JvmField val a: p_2) : E_2.Info(0)
