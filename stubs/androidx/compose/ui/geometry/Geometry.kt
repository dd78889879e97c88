/* Stand-in for Compose UI's geometry: Offset, Size, Rect and CornerRadius (the first two also packed in a Long). */
package androidx.compose.ui.geometry

import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

data class Offset(val x: Float, val y: Float) {
    /** The offset whose x and y are packed in [packed], x in the high 32 bits. */
    constructor(packed: Long) : this(unpackFloat1(packed), unpackFloat2(packed))

    /** The x and y packed in one Long, x in the high 32 bits. */
    val packedValue: Long get() = packFloats(x, y)

    operator fun plus(other: Offset) = Offset(x + other.x, y + other.y)
    operator fun minus(other: Offset) = Offset(x - other.x, y - other.y)
    operator fun times(factor: Float) = Offset(x * factor, y * factor)

    companion object {
        val Zero = Offset(0f, 0f)
    }
}

data class Size(val width: Float, val height: Float) {
    /** The size whose width and height are packed in [packed], the width in the high 32 bits. */
    constructor(packed: Long) : this(unpackFloat1(packed), unpackFloat2(packed))

    val packedValue: Long get() = packFloats(width, height)
    /**
     * Signed sides here: Size(-4f, 2f) gives -4, where Compose, using absolute values, gives 2.
     */
    val minDimension: Float get() = minOf(width, height)
    val center: Offset get() = Offset(width / 2f, height / 2f)

    companion object {
        val Zero = Size(0f, 0f)
    }
}

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    constructor(offset: Offset, size: Size) : this(offset.x, offset.y, offset.x + size.width, offset.y + size.height)

    val width: Float get() = right - left
    val height: Float get() = bottom - top
    val center: Offset get() = Offset((left + right) / 2f, (top + bottom) / 2f)
    val topLeft: Offset get() = Offset(left, top)
    val size: Size get() = Size(width, height)
}

fun Size.toRect(): Rect = Rect(Offset.Zero, this)

data class CornerRadius(val x: Float, val y: Float = x) {
    companion object {
        val Zero = CornerRadius(0f)
    }
}
