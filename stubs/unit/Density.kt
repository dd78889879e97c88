/* Stand-in for Compose UI's Density as the decompiled Java files see it: roundToPx takes a dp value as a float. */
package unit

interface DensityHolder : androidx.compose.ui.unit.Density

interface Density : DensityHolder {
    fun roundToPx(dp: Float): Int = Math.round(dp * density)
}
