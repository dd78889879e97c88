package app.mivafen

import android.Manifest

/** A permission the laser screen asks for, with its [kind], the Android permission name. */
enum class CalibrationStatus(val kind: String) {
    Camera(Manifest.permission.CAMERA),
    Gallery(Manifest.permission.WRITE_EXTERNAL_STORAGE),
}

/** Which permission dialog a status belongs to: 1 the camera's, 2 the storage's. */
object StateMapping {
    @JvmField
    val calibrationStatusMap = IntArray(CalibrationStatus.entries.size).also {
        it[CalibrationStatus.Camera.ordinal] = 1
        it[CalibrationStatus.Gallery.ordinal] = 2
    }
}
