/*
 * Stand-in for the Activity Result API's contracts, the permission ones. As in AndroidX, a request
 * whose permissions are all granted already is answered at once (the synchronous result); any
 * other asks the system through the activity, and the system's answer (the permissions and their
 * grant results) is parsed into the contract's output.
 */
package androidx.activity.result.contract

import android.content.Context
import android.content.pm.PackageManager

abstract class ActivityResultContract<I, O> {
    /** The permissions [input] asks for. */
    abstract fun permissions(input: I): Array<String>

    /** The output for the system's answer; empty arrays when the request was cancelled. */
    abstract fun parseResult(permissions: Array<String>, grantResults: IntArray): O

    /** The answer without asking, when every permission is granted already; null otherwise. */
    fun synchronousResult(context: Context, input: I): O? {
        val permissions = permissions(input)
        if (permissions.any { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }) return null
        return parseResult(permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
    }
}

class ActivityResultContracts {
    class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
        override fun permissions(input: Array<String>): Array<String> = input

        override fun parseResult(permissions: Array<String>, grantResults: IntArray): Map<String, Boolean> =
            permissions.indices.associate { permissions[it] to (grantResults.getOrNull(it) == PackageManager.PERMISSION_GRANTED) }
    }
}
