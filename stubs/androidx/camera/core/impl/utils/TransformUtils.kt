/* Stand-in for CameraX's TransformUtils. */
package androidx.camera.core.impl.utils

import android.graphics.Matrix
import android.graphics.RectF

object TransformUtils {
    /** The normalized space, (-1, -1) to (1, 1). */
    @JvmField
    val NORMALIZED_RECT = RectF(-1f, -1f, 1f, 1f)

    /** Other multiples of 90 are false, anything else is an error. */
    @JvmStatic
    fun is90or270(rotationDegrees: Int): Boolean = when (rotationDegrees) {
        90, 270 -> true
        0, 180 -> false
        else -> throw IllegalArgumentException("Invalid rotation degrees: $rotationDegrees")
    }

    /** The angle in [0, 360). */
    @JvmStatic
    fun within360(degrees: Int): Int = (degrees % 360 + 360) % 360

    /** [source] mapped onto [target] through the normalized space, rotated and maybe mirrored. */
    @JvmStatic
    fun getRectToRect(source: RectF, target: RectF, rotationDegrees: Int, mirroring: Boolean): Matrix {
        val matrix = Matrix()
        matrix.setRectToRect(source, NORMALIZED_RECT, Matrix.ScaleToFit.FILL)
        matrix.postRotate(rotationDegrees.toFloat())
        if (mirroring) matrix.postScale(-1f, 1f)
        val normalizedToTarget = Matrix()
        normalizedToTarget.setRectToRect(NORMALIZED_RECT, target, Matrix.ScaleToFit.FILL)
        matrix.postConcat(normalizedToTarget)
        return matrix
    }
}
