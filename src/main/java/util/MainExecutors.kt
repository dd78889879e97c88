package util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object MainExecutors {
    /** Opens [url] in whatever app views it; nothing opens when none does. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        // When no app can view the URL, startActivity throws ActivityNotFoundException. It is
        // caught, so the tap does nothing instead of crashing.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
