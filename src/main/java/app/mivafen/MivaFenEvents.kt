package app.mivafen

/** What the laser screen must do with the camera, the torch or the permission launcher. */
sealed interface PermissionEvent {
    /** Ask the user for [action]'s permission. */
    data class PermissionCheckAction(val action: CalibrationStatus) : PermissionEvent

    /** Switch the torch off; when [isGranted], the camera is then switched (onPermissionGranted). */
    data class PermissionResult(val isGranted: Boolean) : PermissionEvent

    /** Switch the torch on. */
    data object FlashOn : PermissionEvent

    /** Take a photo with the camera and put the overlay on it. */
    data object CameraOn : PermissionEvent

    /** Save the overlay alone, the camera being off. */
    data object CameraOff : PermissionEvent
}

/** What the laser screen must open. */
sealed interface CalibrationEvent {
    /** The paywall: a free user asked for a premium feature. */
    data object PermissionGranted : CalibrationEvent

    /** The app's system settings, to grant a denied permission. */
    data object OpenSettings : CalibrationEvent
}

/** An event an ActionHandler turns into a state change; the screen sends none yet. */
sealed interface LevelEvent
