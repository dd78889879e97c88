package com.google.android.gms.internal.measurement

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.painter.IconPainter
import app.vector.VectorImage

/** Composables R8 merged under this name. */
object v1_2 {
    /** The icon [painter] paints, described as [image]. */
    @JvmStatic
    @Composable
    fun e(image: VectorImage, painter: IconPainter, composer: Composer, changed: Int) =
        Image(painterResource(painter.id), image.name)
}
