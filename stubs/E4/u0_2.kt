/* Stand-in for androidx.core's ContextCompat under its obfuscated name: checkSelfPermission as m. */
package E4

import android.content.Context
import core.MainExecutors

object u0_2 {
    @JvmStatic
    fun m(context: Context, permission: String): Int = MainExecutors.checkSelfPermission(context, permission)
}
