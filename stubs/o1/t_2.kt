/* Compose UI's FontWeight constants under their R8 names. */
package o1

import androidx.compose.ui.text.font.FontWeight

object t_2 {
    @JvmField
    val d0: FontWeight = FontWeight.Normal

    @JvmField
    val f0: FontWeight = FontWeight.Bold
}
