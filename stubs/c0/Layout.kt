/*
 * Compose foundation layout's arrangements (i_2), the column and box measure policies (r_2, n_2) and
 * the system bars padding (t_2); a policy only tells its node its kind.
 */
package c0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import foundation.Boxes
import layout.ColumnPolicies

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
        ColumnPolicies.create(verticalArrangement, horizontalAlignment, composer, changed)
}

object n_2 {
    /** The box measure policy. */
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = Boxes.measurePolicy(alignment, propagateMinConstraints)
}

object t_2 {
    /** The window insets padding. */
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
