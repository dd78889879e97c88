package app.mivafen

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import app.navigation.RouteBuilder

/**
 * Hands the photo to onPhotoComposed: RouteBuilder case 3 puts the [overlay] on the camera's
 * [image], closes the image and passes the result on.
 */
fun MivaFenViewModel.handleBitmap(image: ImageProxy, overlay: Bitmap) {
    // The image is not closed here, because case 3 closes it.
    RouteBuilder(3, overlay, this).invoke(image)
}
