/* Stand-in for CameraX's ImageUtil / ImageProxy.toBitmap and Preconditions.checkNotNull, in one object. */
package f7

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import androidx.camera.core.ImageProxy

object b_2 {
    /** ImageProxy.toBitmap for RGBA_8888 and JPEG images. */
    @JvmStatic
    fun q(image: ImageProxy): Bitmap {
        val buffer = image.d()[0].j()
        buffer.rewind()
        return when (image.s()) {
            PixelFormat.RGBA_8888 -> {
                val colors = IntArray(image.width * image.height)
                for (i in colors.indices) {
                    val r = buffer.get().toInt() and 0xFF
                    val g = buffer.get().toInt() and 0xFF
                    val b = buffer.get().toInt() and 0xFF
                    val a = buffer.get().toInt() and 0xFF
                    colors[i] = (a shl 24) or (r shl 16) or (g shl 8) or b
                }
                buffer.rewind()
                Bitmap.createBitmap(colors, image.width, image.height, Bitmap.Config.ARGB_8888)
            }
            ImageFormat.JPEG -> {
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                buffer.rewind()
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
            else -> throw IllegalArgumentException("Incorrect image format of the input image proxy: ${image.s()}")
        }
    }

    /** isJpegFormat: JPEG or JPEG_R. */
    @JvmStatic
    fun w(format: Int): Boolean = format == ImageFormat.JPEG || format == ImageFormat.JPEG_R

    /** checkNotNull with a message. */
    @JvmStatic
    fun n(value: Any?, message: String): Any = value ?: throw NullPointerException(message)
}
