package app.mivafen

import android.graphics.Bitmap
import app.navigation.RouteBuilder
import z.E_2

/** Puts the [overlay] on the camera's [image] (RouteBuilder case 3), which hands the photo to onPhotoComposed. */
fun MivaFenViewModel.handleBitmap(image: E_2, overlay: Bitmap) {
    RouteBuilder(3, overlay, this).invoke(image)
}
