/* Compose animation's scopes and fade transitions under their R8 names. */
package V

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

typealias x = AnimatedVisibilityScope

typealias p_2 = AnimatedContentTransitionScope<*>

object H_2 {
    /** fadeIn(animationSpec) with its defaults. */
    @JvmStatic
    fun a(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(animationSpec)

    /** fadeOut(animationSpec) with its defaults. */
    @JvmStatic
    fun b(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(animationSpec)
}
