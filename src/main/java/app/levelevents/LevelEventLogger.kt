package app.levelevents

import android.os.Bundle
import app.analytics.AnalyticsLogger
import app.mivafen.LineOrientation
import app.mivafen.LineType
import com.google.firebase.analytics.FirebaseAnalytics
import dialogs.CalibrationAction

/** The events of the bubble and laser levels; [loggedEvents] holds those logged once a session. */
class LevelEventLogger(analytics: FirebaseAnalytics) : AnalyticsLogger(analytics) {
    val firebaseAnalytics: FirebaseAnalytics get() = analytics

    /**
     * Names of events already logged. It lives only as long as this logger.
     */
    val loggedEvents: MutableSet<String> = HashSet()

    /** Whether the session measured, that is switched between flat and upright at least once. */
    fun logMeasureState(measured: Boolean) {
        // The status is sent as a string, "measured" or "not_measured".
        analytics.logEvent("measure_state", Bundle().apply { putString("status", if (measured) "measured" else "not_measured") })
    }

    /** The camera permission dialog's action. */
    fun logPrimaryDialogAction(action: CalibrationAction) {
        analytics.logEvent("camera_permission_dialog", Bundle().apply { putString("action", action.value) })
    }

    /** The storage permission dialog's action. */
    fun logSecondaryDialogAction(action: CalibrationAction) {
        analytics.logEvent("storage_permission_dialog", Bundle().apply { putString("action", action.value) })
    }

    /** The grid or laser lines chosen on the laser level. */
    fun onLine(type: LineType, orientation: LineOrientation) {
        // Both values are the enums' analytics names. For example, GRID_LINES with VERTICAL logs
        // variant grid_lines and value vertical.
        analytics.logEvent("laser_level_option_click", Bundle().apply {
            putString("variant", type.value)
            putString("value", orientation.value)
        })
    }
}
