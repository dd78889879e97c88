package app.mivafen

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy

/**
 * Hands the photo to onPhotoComposed: the camera's [image] is let go and the [overlay] alone is
 * saved. RouteBuilder case 3, `RouteBuilder(3, overlay, this).invoke(image)`, is the step that puts
 * the overlay on the camera frame; it is not called here.
 */
fun MivaFenViewModel.handleBitmap(image: ImageProxy, overlay: Bitmap) {
    image.close()
    onPhotoComposed(overlay)
}
