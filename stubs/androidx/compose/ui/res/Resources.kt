/* Stand-in for Compose UI's resource readers: strings from the app's resources and a painter naming its image. */
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.resources.getString(id, *formatArgs)

/** A painter for the drawable [id]; it loads the image and is named by the resource's entry name. */
@Composable
fun painterResource(id: Int): Painter {
    val resources = LocalContext.current.resources
    return Painter(resources.getResourceEntryName(id), resources.getDrawable(id, null))
}
