/* Compose UI's FontWeight.Normal (d0) and FontWeight.Bold (f0). */
package o1

import androidx.compose.ui.text.font.FontWeight

object t_2 {
    @JvmField
    val d0: FontWeight = FontWeight.Normal

    @JvmField
    val f0: FontWeight = FontWeight.Bold
}
