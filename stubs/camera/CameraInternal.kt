/*
 * Stand-in for CameraX's CameraInternal: one camera of the device. While a lifecycle keeps it open it fills every
 * frame with one plain colour; its control records the torch.
 */
package camera

import android.graphics.PixelFormat
import android.graphics.Rect
import android.util.Size
import camcore.CameraControlApi
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import androidx.camera.core.ImageProxy

class CameraInternal(@JvmField val lensFacing: Int) {
    @JvmField
    val control = CameraControlApi(Rect(0, 0, 1600, 1200))

    /** The colour of every frame, as ARGB. */
    @JvmField
    var frameColor: Int = 0xFF808080.toInt()

    private val info = Info(lensFacing, 90)
    private val state = StateData()

    fun control(): CameraControlApi = control

    fun cameraInfo(): Info = info

    fun cameraState(): StateData = state

    /** One frame of [size] in RGBA_8888, every pixel [frameColor], rotation 0. */
    fun capture(size: Size): ImageProxy {
        val pixels = ByteBuffer.allocate(size.width * size.height * 4)
        val r = (frameColor shr 16 and 0xFF).toByte()
        val g = (frameColor shr 8 and 0xFF).toByte()
        val b = (frameColor and 0xFF).toByte()
        val a = (frameColor ushr 24).toByte()
        while (pixels.hasRemaining()) pixels.put(r).put(g).put(b).put(a)
        pixels.rewind()
        val plane = ImageProxy.Plane(pixels, 4, size.width * 4)
        return ImageProxy(size.width, size.height, PixelFormat.RGBA_8888, arrayOf(plane), ImageProxy.Info(0))
    }

    /** CameraInfo: which way the lens faces and how the sensor is turned. */
    class Info(@JvmField val lensFacing: Int, @JvmField val sensorRotation: Int)

    /** The camera state's observable: the observers it was given, with their executors. */
    class StateData {
        @JvmField
        val observers = ArrayList<Pair<Executor, Any>>()

        fun observe(executor: Executor, observer: Any) {
            observers.add(executor to observer)
        }
    }
}
