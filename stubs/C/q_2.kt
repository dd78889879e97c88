/* Stand-in for CameraX's TransformUtils, under R8's name. */
package C

import android.graphics.Matrix
import android.graphics.RectF

object q_2 {
    /** The normalized space, (-1, -1) to (1, 1). */
    @JvmField
    val NORMALIZED_RECT = RectF(-1f, -1f, 1f, 1f)

    /** is90or270; other multiples of 90 are false, anything else is an error. */
    @JvmStatic
    fun b(rotationDegrees: Int): Boolean = when (rotationDegrees) {
        90, 270 -> true
        0, 180 -> false
        else -> throw IllegalArgumentException("Invalid rotation degrees: $rotationDegrees")
    }

    /** within360: the angle in [0, 360). */
    @JvmStatic
    fun f(degrees: Int): Int = (degrees % 360 + 360) % 360

    /** getRectToRect: [source] mapped onto [target] through the normalized space, rotated and maybe mirrored. */
    @JvmStatic
    fun a(source: RectF, target: RectF, rotationDegrees: Int, mirroring: Boolean): Matrix {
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
