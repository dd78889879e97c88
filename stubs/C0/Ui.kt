/* Compose UI's Modifier, its companion (the empty chain, C0.j_2.a), materialize and alignments under their R8 names. */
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
