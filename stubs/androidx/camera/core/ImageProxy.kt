/* Stand-in for CameraX's ImageProxy (with its planes and image info) and ImageCaptureException. */
package androidx.camera.core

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
