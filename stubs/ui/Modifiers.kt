/*
 * Compose UI's empty modifier (Modifier.Companion), materialize, Modifier.then and alignments as
 * ActionSheetContent and CardContent name them.
 */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

class BaseModifier private constructor() {
    companion object {
        /** Modifier.Companion, the empty modifier. */
        val INSTANCE: Modifier get() = Modifier
    }
}

object ModifierSupport {
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)

    fun then(modifier: Modifier, other: Modifier): Modifier = modifier then other
}

object Alignments {
    val topStart: Alignment = Alignment.TopStart
    val topEnd: Alignment = Alignment.TopEnd
    val start: Alignment.Horizontal = Alignment.Start
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    val rowAlignment: Alignment.Vertical = Alignment.Top
}
