/* Stand-in for CameraX's Logger as TaggedAdapter names it (logs.Logger); lines go to android.util.Log. */
package logs

import android.util.Log

object Logger {
    @JvmStatic
    fun debug(tag: String, message: String) {
        // This always logs; CameraX first checks its minimum log level.
        Log.d(tag, message)
    }
}
