/* Compose UI's Density for the drag shadow: roundToPx takes a dp value as a float. */
package unit

interface DensityHolder : androidx.compose.ui.unit.Density

interface Density : DensityHolder {
    fun roundToPx(dp: Float): Int = Math.round(dp * density)
}
