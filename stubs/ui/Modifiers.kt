/*
 * Stand-in for Compose UI's modifier and alignment internals under invented names: the empty
 * modifier (Modifier.Companion), materializeModifier and Modifier.then, and the alignments the
 * layouts were given.
 */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

typealias UiModifier = Modifier
typealias HorizontalAlignment = Alignment.Horizontal

class BaseModifier private constructor() {
    companion object {
        val INSTANCE: Modifier get() = Modifier
    }
}

typealias EmptyModifier = BaseModifier

object ModifierSupport {
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)

    fun then(modifier: Modifier, other: Modifier): Modifier = modifier then other
}

typealias ModifierMaterializer = ModifierSupport

object Alignments {
    val topStart: Alignment = Alignment.TopStart
    val center: Alignment = Alignment.Center
    val topEnd: Alignment = Alignment.TopEnd
    val start: Alignment.Horizontal = Alignment.Start
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    val columnAlignment: HorizontalAlignment = Alignment.Start
    val rowAlignment: Alignment.Vertical = Alignment.Top
    val boxAlignment: Alignment = Alignment.Center
}
