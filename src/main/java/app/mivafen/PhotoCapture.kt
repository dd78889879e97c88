package app.mivafen

import android.graphics.Bitmap
import z.E_2

/**
 * Puts the [overlay] on the camera's [image] and hands the photo to onPhotoComposed. That is
 * RouteBuilder case 3, `RouteBuilder(3, overlay, this).invoke(image)`, once RouteBuilder builds;
 * until then the camera frame is let go and the overlay alone is saved.
 */
fun MivaFenViewModel.handleBitmap(image: E_2, overlay: Bitmap) {
    image.close()
    onPhotoComposed(overlay)
}
