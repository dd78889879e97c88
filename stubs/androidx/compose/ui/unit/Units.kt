/* Stand-in for Compose UI's units: Dp, TextUnit, IntSize and Density. */
package androidx.compose.ui.unit

data class Dp(val value: Float) : Comparable<Dp> {
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    /**
     * This prints 1.0dp, and NaNdp for Unspecified; Compose prints 1.0.dp and Dp.Unspecified.
     */
    override fun toString() = "${value}dp"

    companion object {
        val Unspecified = Dp(Float.NaN)
    }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())

data class TextUnit(val value: Float) {
    // Sp only; Compose's TextUnit also carries an em type.
    override fun toString() = "${value}sp"

    companion object {
        val Unspecified = TextUnit(Float.NaN)
    }
}

val Int.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
val Double.sp: TextUnit get() = TextUnit(toFloat())

data class IntSize(val width: Int, val height: Int)

interface Density {
    val density: Float
    val fontScale: Float get() = 1f

    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = Math.round(toPx())
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    fun TextUnit.toPx(): Float = value * density * fontScale
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}

enum class LayoutDirection { Ltr, Rtl }
