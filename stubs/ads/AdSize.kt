/* Stand-in for the Google Mobile Ads SDK's AdSize. */
package ads

class AdSize(@JvmField val width: Int, @JvmField val height: Int, @JvmField val label: String) {
    override fun toString(): String = label

    companion object {
        @JvmField
        val BANNER = AdSize(320, 50, "320x50_mb")
    }
}
