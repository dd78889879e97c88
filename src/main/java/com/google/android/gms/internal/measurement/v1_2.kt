package com.google.android.gms.internal.measurement

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.painter.IconPainter
import app.ui.features.ButtonCornerRadius
import app.ui.features.PrimaryButton
import app.ui.features.ProductRow
import app.vector.VectorImage
import app.mivafen.AngleScaleState
import ui.overlay.AngleScale

/** Composables R8 merged under this name. */
object v1_2 {
    /** PrimaryButton; [defaults] bit 3 leaves the icon out, bit 4 the corner radius to its default. [onClick] is a Function0 under either of its two Kotlin names. */
    @JvmStatic
    fun b(text: String, onClick: Function<*>, modifier: Modifier, iconRes: Int?, cornerRadius: Float, composer: Composer, changed: Int, defaults: Int) =
        PrimaryButton(
            text,
            { (onClick as () -> Any?)() },
            modifier,
            if (defaults and 8 != 0) null else iconRes,
            if (defaults and 16 != 0) ButtonCornerRadius else cornerRadius,
        )

    /** ProductRow; [onClick] as in [b]. */
    @JvmStatic
    fun d(title: String, description: String, price: String, selected: Boolean, onClick: Function<*>, modifier: Modifier, composer: Composer, changed: Int) =
        ProductRow(title, description, price, selected, { (onClick as () -> Any?)() }, modifier)

    /** The icon [painter] paints, described as [image]. */
    @JvmStatic
    @Composable
    fun e(image: VectorImage, painter: IconPainter, composer: Composer, changed: Int) =
        Image(painterResource(painter.id), image.name)

    /** AngleScale. */
    @JvmStatic
    fun a(state: AngleScaleState, composer: Composer, changed: Int) = AngleScale(state)
}
