package buffers

/** A float buffer that a parser fills; [values] is replaced when more room is needed. */
class FloatStack(@JvmField val kind: Int, growable: Boolean) {
    /**
     * values starts empty, so the first write always needs a new array.
     */
    @JvmField
    var values: FloatArray = FloatArray(0)
}
