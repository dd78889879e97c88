/*
 * Stand-in for the Activity Result API's contracts. No system dialog runs: a permission request is
 * answered by the permission state the process has (Robolectric's granted and denied permissions).
 */
package androidx.activity.result.contract

import android.content.Context
import android.content.pm.PackageManager

abstract class ActivityResultContract<I, O> {
    /** The answer to [input]. */
    abstract fun answer(context: Context, input: I): O
}

class ActivityResultContracts {
    class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
        override fun answer(context: Context, input: Array<String>): Map<String, Boolean> =
            input.associateWith { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
    }

    class RequestPermission : ActivityResultContract<String, Boolean>() {
        override fun answer(context: Context, input: String): Boolean =
            context.checkSelfPermission(input) == PackageManager.PERMISSION_GRANTED
    }
}
