/* Stand-in for Compose UI's ViewCompatShims: marks a view important for content capture. */
package compat

import android.os.Build
import android.view.View

object ViewCompatHelper {
    fun enableContentCapture(view: View) {
        if (Build.VERSION.SDK_INT >= 30) view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}
