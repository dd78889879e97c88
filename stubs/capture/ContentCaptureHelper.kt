/* Stand-in for Compose UI's content-capture shim: the session of a view (API 29 and later). */
package capture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

object ContentCaptureHelper {
    fun findSession(view: View): ContentCaptureSession? = view.contentCaptureSession
}
