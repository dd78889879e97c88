/* Stand-in for activity-compose's rememberLauncherForActivityResult: a launcher kept by the composition whose answers go to the latest callback on the main looper. */
package androidx.activity.compose

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

class ManagedActivityResultLauncher<I, O>(
    private val contract: ActivityResultContract<I, O>,
    private val context: Context,
    var onResult: (O) -> Unit
) : ActivityResultLauncher<I>() {
    private var registered = true

    override fun launch(input: I) {
        Handler(Looper.getMainLooper()).post { if (registered) onResult(contract.answer(context, input)) }
    }

    override fun unregister() {
        registered = false
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ManagedActivityResultLauncher<I, O> {
    val context = LocalContext.current
    val launcher = remember { ManagedActivityResultLauncher(contract, context, onResult) }
    launcher.onResult = onResult
    return launcher
}
