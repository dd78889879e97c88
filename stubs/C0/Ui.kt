/* Compose UI's materialize (o_2.c) and the alignments that boxes, the close button, headers and columns are given (b_2). */
package C0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object o_2 {
    /** materializeModifier. */
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}

/** Alignments, each read from its call sites: Box's default, a close button's corner, a header's place, a column's two. */
object b_2 {
    @JvmField
    val X: Alignment = Alignment.TopStart

    @JvmField
    val Z: Alignment = Alignment.TopEnd

    @JvmField
    val c0: Alignment = Alignment.TopCenter

    @JvmField
    val k0: Alignment.Horizontal = Alignment.Start

    @JvmField
    val l0: Alignment.Horizontal = Alignment.CenterHorizontally
}
