/* Stand-in for Compose UI util's float packing: two floats in one Long, the first in the high 32 bits. */
package androidx.compose.ui.util

fun packFloats(val1: Float, val2: Float): Long =
    (java.lang.Float.floatToRawIntBits(val1).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(val2).toLong() and 0xFFFFFFFFL)

fun unpackFloat1(value: Long): Float = java.lang.Float.intBitsToFloat((value shr 32).toInt())

fun unpackFloat2(value: Long): Float = java.lang.Float.intBitsToFloat((value and 0xFFFFFFFFL).toInt())
