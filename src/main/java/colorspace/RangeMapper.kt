package colorspace

/**
 * Kind 0 clamps the input to the range of [source] before its [ColorTransform.eotf];
 * any other kind applies [ColorTransform.oetf] and clamps the result.
 */
class RangeMapper(@JvmField val source: ColorTransform, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(params: Any?): Any? {
        return when (kind) {
            0 -> {
                val value = (params as Number).toDouble()
                // Kind 0 clamps the input before the eotf, so the eotf's own output is not bounded
                // here.
                source.eotf.invoke(value.coerceIn(source.min, source.max))
            }
            else -> {
                val value = (params as Number).toDouble()
                // Other kinds clamp the oetf's output; the input goes in unclamped.
                source.oetf.invoke(value).coerceIn(source.min, source.max)
            }
        }
    }
}
