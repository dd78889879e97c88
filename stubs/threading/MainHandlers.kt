/* Stand-in for androidx.core's HandlerCompat.createAsync. */
package threading

import android.os.Handler
import android.os.Looper

object MainHandlers {
    @JvmStatic
    fun create(looper: Looper): Handler = Handler.createAsync(looper)
}
