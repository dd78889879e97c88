/* Compose animation core's tween under its R8 name. */
package W

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object d_2 {
    /** tween(durationMillis) with its defaults. */
    @JvmStatic
    fun p(durationMillis: Int, mask: Int, easing: Any?): TweenSpec<Float> = tween(durationMillis)
}
