/*
 * Compose foundation's layout pieces as plain objects taking the composer: the box, column and row
 * measure policies, the leaf Box, the arrangements, a window-insets padding element and RowScope's
 * weight.
 */
package foundation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.combinator.Element
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.RowPolicies
import layout.RowPolicy
import layout.RowWeights

object Boxes {
    /**
     * This ignores alignment and propagateMinConstraints, unlike Compose, where they place and
     * constrain the children.
     */
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = MeasurePolicy("Box")

    /** Box(modifier), a box with no content. */
    fun box(modifier: Modifier, composer: Composer, changed: Int) {
        composer.emit("Box", { it.modifier = modifier }) {}
    }
}

object Columns {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnPolicy =
        ColumnPolicies.create(arrangement, alignment, composer, changed)
}

object Rows {
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): RowPolicy =
        RowPolicies.create(arrangement, alignment, composer, changed)
}

object Arrangements {
    val top: Arrangement.Vertical = Arrangement.Top
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    val start: Arrangement.Horizontal = Arrangement.Start
}

/** Padding by the window insets of [insets] on [sides]; it only describes itself. */
class InsetsElement(val insets: Int, val sides: Int) : Element {
    override fun toString() = "windowInsetsPadding"
}

object RowItemModifier {
    fun of(modifier: Modifier): Modifier = RowWeights.weighted(modifier)
}
