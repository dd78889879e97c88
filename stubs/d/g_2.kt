/* activity-compose's LocalActivity under its R8 name. */
package d

import androidx.activity.compose.LocalActivity

object g_2 {
    @JvmField
    val a = LocalActivity
}
