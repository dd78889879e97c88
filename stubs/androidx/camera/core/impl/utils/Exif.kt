/* Stand-in for CameraX's Exif wrapper. */
package androidx.camera.core.impl.utils

import android.media.ExifInterface

class Exif(@JvmField val exif: ExifInterface) {
    /** getRotation: the clockwise turn the orientation tag asks for. */
    fun a(): Int = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSVERSE -> 90
        ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
        ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSPOSE -> 270
        else -> 0
    }
}
