/* Stand-in for CameraX's ImageProxy (with its planes and image info) and ImageCaptureException. */
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import java.nio.ByteBuffer

open class ImageProxy(
    @JvmField val width: Int,
    @JvmField val height: Int,
    private val format: Int,
    private val planes: Array<Plane>,
    private val info: Info
) : AutoCloseable {
    /** Whether the image was closed. */
    @JvmField
    var closed = false

    /** getFormat. */
    fun s(): Int = format

    /** getPlanes. */
    fun d(): Array<Plane> = planes

    fun planes(): Array<Plane> = planes

    /** getImageInfo. */
    fun h(): Info = info

    /** The image as a Bitmap, for RGBA_8888 and JPEG images. */
    fun toBitmap(): Bitmap {
        val buffer = planes[0].buffer()
        buffer.rewind()
        // This stub throws on YUV_420_888, which CameraX's toBitmap converts. Its RGBA path reads
        // tightly packed pixels and ignores the plane's rowStride and pixelStride.
        return when (format) {
            PixelFormat.RGBA_8888 -> {
                val colors = IntArray(width * height)
                for (i in colors.indices) {
                    val r = buffer.get().toInt() and 0xFF
                    val g = buffer.get().toInt() and 0xFF
                    val b = buffer.get().toInt() and 0xFF
                    val a = buffer.get().toInt() and 0xFF
                    colors[i] = (a shl 24) or (r shl 16) or (g shl 8) or b
                }
                buffer.rewind()
                Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888)
            }
            ImageFormat.JPEG -> {
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                buffer.rewind()
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
            else -> throw IllegalArgumentException("Incorrect image format of the input image proxy: $format")
        }
    }

    override fun close() {
        closed = true
    }

    class Plane(private val buffer: ByteBuffer, @JvmField val pixelStride: Int, @JvmField val rowStride: Int) {
        /** getBuffer. */
        fun j(): ByteBuffer = buffer

        fun buffer(): ByteBuffer = buffer
    }

    /** ImageInfo. */
    open class Info(private val rotationDegrees: Int) {
        /** getRotationDegrees. */
        fun c(): Int = rotationDegrees
    }
}

class ImageCaptureException(message: String?, cause: Throwable?) : Exception(message, cause)
