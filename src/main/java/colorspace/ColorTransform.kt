package colorspace

/** The transfer functions of an RGB colour space and the range its components take. */
class ColorTransform(
    @JvmField val eotf: (Double) -> Double,
    @JvmField val oetf: (Double) -> Double,
    @JvmField val min: Double,
    @JvmField val max: Double
)
