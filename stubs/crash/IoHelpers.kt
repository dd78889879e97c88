/* Stand-in for Firebase Crashlytics' CommonUtils stream helpers. */
package crash

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

object IoHelpers {
    @JvmStatic
    @Throws(IOException::class)
    fun readFully(input: InputStream): String = input.bufferedReader().readText()

    @JvmStatic
    fun closeWithLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
