/*
 * Stand-in for CameraX's ImageProcessingUtil.convertYuvToJpegBytes and androidx.webkit's
 * BoundaryInterfaceReflectionUtil.castToSuppLibClass.
 */
package compat

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.camera.core.ImageProxy
import codec.CodecException
import java.io.ByteArrayOutputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object Interop {
    /**
     * The [cropRect] part of a YUV_420_888 [image] as JPEG bytes of [quality]. CameraX also writes [rotation] into
     * the Exif; the platform encoder used here writes no Exif.
     */
    @JvmStatic
    @Throws(CodecException::class)
    fun encodeJpeg(image: ImageProxy, cropRect: Rect, quality: Int, rotation: Int): ByteArray {
        val width = image.width
        val height = image.height
        val (yPlane, uPlane, vPlane) = image.planes()
        val nv21 = ByteArray(width * height * 3 / 2)
        var position = 0
        for (row in 0 until height) {
            for (column in 0 until width) {
                nv21[position++] = yPlane.buffer().get(row * yPlane.rowStride + column * yPlane.pixelStride)
            }
        }
        for (row in 0 until height / 2) {
            for (column in 0 until width / 2) {
                nv21[position++] = vPlane.buffer().get(row * vPlane.rowStride + column * vPlane.pixelStride)
                nv21[position++] = uPlane.buffer().get(row * uPlane.rowStride + column * uPlane.pixelStride)
            }
        }
        val output = ByteArrayOutputStream()
        if (!YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(cropRect, quality, output)) {
            throw CodecException("YuvImage failed to encode jpeg.")
        }
        return output.toByteArray()
    }

    /** The boundary object behind [handler], seen through [type]. */
    @JvmStatic
    fun castTo(type: Class<*>, handler: Any?): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler as InvocationHandler)
}
