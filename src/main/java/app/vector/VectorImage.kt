package app.vector

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.painter.IconPainter

/** What an icon shows, named for the screen. */
data class VectorImage(val name: String)

/** The icon [painter] paints, described as [image]. */
@Composable
fun VectorIcon(image: VectorImage, painter: IconPainter) = Image(painterResource(painter.id), image.name)
