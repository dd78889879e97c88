/* Stand-in for androidx.activity's ActivityResult and its callback. */
package results

import android.content.Intent

class ActivityResultData(val resultCode: Int, val data: Intent?)

interface ResultCallback {
    fun onResult(result: Any?)
}
