/* activity-compose's setContent under its R8 name: the activity's content is the composable lambda [content]. */
package compose.support

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

object e_2 {
    @JvmStatic
    fun a(activity: ComponentActivity, content: (Any?, Any?) -> Any?) = activity.setContent { composer, changed -> content(composer, changed) }
}
