/*
 * Stand-in for Compose animation: AnimatedVisibility shows its content while visible (no animation
 * runs), the scopes are plain interfaces, and enter and exit transitions only describe themselves.
 */
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

interface AnimatedVisibilityScope

private object AnimatedVisibilityScopeInstance : AnimatedVisibilityScope

interface AnimatedContentScope : AnimatedVisibilityScope

interface AnimatedContentTransitionScope<S> {
    val targetState: S
}

class EnterTransition(val description: String) {
    override fun toString() = description
}

class ExitTransition(val description: String) {
    override fun toString() = description
}

fun fadeIn(animationSpec: FiniteAnimationSpec<Float> = tween()): EnterTransition = EnterTransition("fadeIn($animationSpec)")

fun fadeOut(animationSpec: FiniteAnimationSpec<Float> = tween()): ExitTransition = ExitTransition("fadeOut($animationSpec)")

@Composable
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) = layoutNode("AnimatedVisibility", modifier, content) {
    // Content leaves as soon as visible is false; Compose keeps it until the exit transition ends.
    if (visible) AnimatedVisibilityScopeInstance.content()
}

/** AnimatedVisibility with its defaults left to a mask; [content] takes the scope, composer and flags. */
object b_2 {
    @JvmStatic
    fun b(
        visible: Boolean,
        modifier: Modifier?,
        enter: Any?,
        exit: Any?,
        label: String?,
        content: (Any?, Any?, Any?) -> Any?,
        composer: Composer,
        changed: Int,
        mask: Int
    ) = AnimatedVisibility(visible, modifier ?: Modifier) { content(this, composer, 0) }
}
