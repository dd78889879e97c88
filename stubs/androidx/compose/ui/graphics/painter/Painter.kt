/* Stand-in for Compose UI's Painter: an image to show, named for the screen dump. */
package androidx.compose.ui.graphics.painter

import android.graphics.drawable.Drawable

open class Painter(val name: String, val drawable: Drawable? = null) {
    override fun toString() = name
}
