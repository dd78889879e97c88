package app.mivafen

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy

/**
 * Puts the [overlay] on the camera's [image] and hands the photo to onPhotoComposed. That is
 * RouteBuilder case 3, `RouteBuilder(3, overlay, this).invoke(image)`, once RouteBuilder builds;
 * until then the camera frame is let go and the overlay alone is saved.
 */
fun MivaFenViewModel.handleBitmap(image: ImageProxy, overlay: Bitmap) {
    image.close()
    onPhotoComposed(overlay)
}
