package common

object SharedOps {
    /** Adds the hash of [value] to [accumulated] and multiplies the sum by [multiplier]. */
    @JvmStatic
    fun mixHash(accumulated: Int, multiplier: Int, value: Long): Int = (accumulated + value.hashCode()) * multiplier
}
