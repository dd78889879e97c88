/* Stand-in for androidx.core's ContextCompat: the permission check. */
package androidx.core.content

import android.content.Context
import android.os.Process

object ContextCompat {
    /** Whether this process holds [permission]: PERMISSION_GRANTED or PERMISSION_DENIED. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}
