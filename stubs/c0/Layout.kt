/* Compose foundation layout's arrangements, measure policies and insets padding under their R8 names; a policy only tells its node its kind. */
package c0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object i_2 {
    @JvmField
    val b: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val c: Arrangement.HorizontalOrVertical = Arrangement.Center
}

object r_2 {
    /** columnMeasurePolicy. */
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        MeasurePolicy("Column")
}

object n_2 {
    /** The box measure policy. */
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = MeasurePolicy("Box")
}

object t_2 {
    /** The window insets padding. */
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
