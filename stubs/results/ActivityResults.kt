/* Stand-ins for androidx.activity's ActivityResult (ActivityResultData) and ActivityResultCallback (ResultCallback). */
package results

import android.content.Intent

class ActivityResultData(val resultCode: Int, val data: Intent?)

interface ResultCallback {
    fun onResult(result: Any?)
}
