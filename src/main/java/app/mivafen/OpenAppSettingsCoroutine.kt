/*
 * Acts on one laser-screen calibration event each time it is invoked: PermissionGranted runs
 * deferredAction, and OpenSettings opens this app's page in the system settings through context.
 */
package app.mivafen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Handles the laser screen's calibration events: the paywall through [deferredAction], or the app's settings. */
class OpenAppSettingsCoroutine(
    private val deferredAction: () -> Any?,
    private val context: Context,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        when (event as CalibrationEvent) {
            CalibrationEvent.PermissionGranted -> deferredAction()
            CalibrationEvent.OpenSettings -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
