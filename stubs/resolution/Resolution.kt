/* Stand-in for CameraX's ResolutionSelector with its AspectRatioStrategy and ResolutionStrategy. */
package resolution

import android.util.Size

/** AspectRatioStrategy: a preferred ratio (0 = 4:3) and a fallback rule (1 = auto). */
class AspectStrategy(@JvmField val ratio: Int, @JvmField val fallbackRule: Int) {
    companion object {
        @JvmField
        val defaultStrategy = AspectStrategy(0, 1)
    }
}

/** ResolutionStrategy: a bound size and a fallback rule (1 = closest higher, then lower). */
class SizeStrategy {
    @JvmField
    var size: Size? = null

    @JvmField
    var rule: Int = 0
}

class ResolutionPreference(
    @JvmField val aspectStrategy: AspectStrategy,
    @JvmField val sizeStrategy: SizeStrategy,
    @JvmField val mode: Int
)
