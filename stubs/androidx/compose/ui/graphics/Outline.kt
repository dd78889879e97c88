/*
 * Stand-in for Compose UI's Outline, the shape of a node's bounds. R8 merged some top-level
 * graphics helpers into the class the decompiled files call Outline by (J0.n_2); they are its
 * companion's members here.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.util.packFloats

sealed class Outline {
    class Rectangle(val rect: Rect) : Outline() {
        override fun toString() = "Rectangle($rect)"
    }

    companion object {
        /** RectangleShape. */
        @JvmField
        val a: Shape = RectangleShape

        /** Color(argb): the packed colour of an ARGB value. */
        @JvmStatic
        fun d(argb: Long): Long = Color(argb).value

        /** TransformOrigin(pivotFractionX, pivotFractionY), packed. */
        @JvmStatic
        fun h(pivotFractionX: Float, pivotFractionY: Float): Long = packFloats(pivotFractionX, pivotFractionY)

        /** Color.toArgb() of a packed colour. */
        @JvmStatic
        fun x(color: Long): Int = Color(color).toArgb()
    }
}
