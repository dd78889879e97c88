package app.mivafen

import android.graphics.Bitmap
import z.E_2

/**
 * Hands the photo to onPhotoComposed: the camera's [image] is let go and the [overlay] alone is
 * saved. RouteBuilder case 3, `RouteBuilder(3, overlay, this).invoke(image)`, is the step that puts
 * the overlay on the camera frame; it is not called here.
 */
fun MivaFenViewModel.handleBitmap(image: E_2, overlay: Bitmap) {
    image.close()
    onPhotoComposed(overlay)
}
