/*
 * Checks ColorSpace's equality, hash, string form and id limit through a subclass whose abstract
 * members return fixed values, and checks RangeMapper's clamping around a ColorTransform.
 */
package colorspace

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ColorSpaceTest {

    private class Space(name: String, id: Int, model: Long) : ColorSpace(name, id, model) {
        override fun getMinValue(component: Int) = 0f
        override fun getMaxValue(component: Int) = 1f
        override fun toPacked(v0: Float, v1: Float, v2: Float) = 0L
        override fun toLinear(r: Float, g: Float, b: Float) = 0f
        override fun transform(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace) = 0L
    }

    @Test
    fun spacesAreEqualByNameIdAndModel() {
        val srgb = Space("sRGB", 0, ColorModelBits.RGB)
        assertEquals(srgb, Space("sRGB", 0, ColorModelBits.RGB))
        assertEquals(srgb.hashCode(), Space("sRGB", 0, ColorModelBits.RGB).hashCode())
        // Raising the id by one raises the hash by exactly one, so the id enters the hash with a
        // factor of one.
        assertEquals(1, Space("sRGB", 1, ColorModelBits.RGB).hashCode() - srgb.hashCode())
        assertNotEquals(srgb, Space("sRGB", 0, ColorModelBits.XYZ))
        assertNotEquals(srgb, Space("Linear", 0, ColorModelBits.RGB))
        assertEquals("sRGB (id=0, model=Rgb)", srgb.toString())
        assertEquals("CIE Lab (id=-1, model=Lab)", Space("CIE Lab", -1, ColorModelBits.LAB).toString())
    }

    @Test(expected = IllegalArgumentException::class)
    fun idsPast63AreRefused() {
        // Id 64 is refused with IllegalArgumentException, while the ids 0, 1 and -1 used above are
        // accepted.
        Space("wide", 64, ColorModelBits.RGB)
    }

    @Test
    fun rangeMapperClampsBeforeTheEotfAndAfterTheOetf() {
        // Mode 0 applies the identity eotf, so 1.5 and the Int -2 come out clamped to 1.0 and 0.0.
        // Mode 1 applies the squaring oetf, so 0.5 gives 0.25, and 2.0 ends at 1.0.
        val square = ColorTransform(eotf = { it }, oetf = { it * it }, min = 0.0, max = 1.0)
        assertEquals(1.0, RangeMapper(square, 0)(1.5) as Double, 0.0)
        assertEquals(0.0, RangeMapper(square, 0)(-2) as Double, 0.0)
        assertEquals(1.0, RangeMapper(square, 1)(2.0) as Double, 0.0)
        assertEquals(0.25, RangeMapper(square, 1)(0.5) as Double, 0.0)
    }
}
