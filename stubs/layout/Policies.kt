/*
 * Stand-in for Compose foundation's column and row measure policies (ColumnMeasurePolicy,
 * RowMeasurePolicy and the functions that make them), the default arrangements and RowScope's
 * weight(1f). A policy only names the kind of node it lays out; the node setter writes that kind on
 * the node.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

class ColumnPolicy(val arrangement: Arrangement.Vertical, val alignment: Alignment.Horizontal) : MeasurePolicy("Column")

class RowPolicy(val arrangement: Arrangement.Horizontal, val alignment: Alignment.Vertical) : MeasurePolicy("Row")

/** columnMeasurePolicy. */
object ColumnPolicies {
    fun create(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        ColumnPolicy(arrangement, alignment)
}

/** rowMeasurePolicy. */
object RowPolicies {
    fun create(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        RowPolicy(arrangement, alignment)
}

object Arrangements {
    val columnDefault: Arrangement.Vertical = Arrangement.Top
    val rowDefault: Arrangement.Horizontal = Arrangement.Start
}

/** RowScope's weight(1f). */
object RowWeights {
    fun weighted(modifier: Modifier): Modifier = with(RowScopeInstance) { modifier.weight(1f) }
}

/** Maps an uptime to the time base of the receiver. */
interface PositionMapper {
    fun toLocal(value: Long): Long
}
