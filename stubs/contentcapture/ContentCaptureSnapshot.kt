/* Stand-in for Compose UI's ContentCaptureSessionCompat: a content-capture session and its view. */
package contentcapture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

class ContentCaptureSnapshot(val session: ContentCaptureSession, val view: View)
