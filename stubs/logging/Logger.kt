/* Stand-in for CameraX's Logger. */
package logging

import android.util.Log

object Logger {
    @JvmStatic
    fun debug(tag: String, message: String) {
        // This always logs; CameraX first checks its minimum log level.
        Log.d(tag, message)
    }
}
