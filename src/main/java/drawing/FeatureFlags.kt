package drawing

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** The laser drawings' text label. */
object FeatureFlags {
    /** The label's distance below the centre when the caller leaves it to the default, in dp. */
    private const val DEFAULT_OFFSET_DP = 32f
    /**
     * The text size used when the style leaves fontSize unspecified, in sp.
     */
    private const val DEFAULT_TEXT_SP = 18f

    /**
     * Draws [text] centred below the canvas centre, [yOffset] dp down, in [style]'s colour and size,
     * after the drawable [icon] when there is one.
     */
    fun drawLabel(scope: DrawScope, context: Context, text: String, style: TextStyle, icon: Int?, yOffset: Float) {
        // An unspecified font size falls back to 18 sp, which the scope's density turns into
        // pixels.
        val textSize = with(scope) { (if (style.fontSize == TextUnit.Unspecified) TextUnit(DEFAULT_TEXT_SP) else style.fontSize).toPx() }
        val paint = Paint().also { it.textSize = textSize }
        val iconBitmap = icon?.let { BitmapFactory.decodeResource(context.resources, it) }
        // A 4 dp gap separates the icon from the text; with no icon, no space is reserved.
        val iconWidth = iconBitmap?.let { it.width + scope.dpToPx(4f) } ?: 0f
        val width = iconWidth + paint.measureText(text)
        // Centres the icon and the text together: a width of 200 px on a canvas 1000 px wide gives
        // left = 500 - 100 = 400.
        val left = scope.center.x - width / 2f
        // The top edge of the label lies yOffset dp below the centre.
        val top = scope.center.y + scope.dpToPx(yOffset)
        if (iconBitmap != null) scope.drawImage(iconBitmap.asImageBitmap(), Offset(left, top))
        // An unspecified colour becomes white, so the label still shows.
        val color = if (style.color == Color.Unspecified) Color.White else style.color
        scope.drawText(text, Offset(left + iconWidth, top), color)
    }

    /** drawLabel with [mask] leaving the offset to its default. */
    fun drawLabel(scope: DrawScope, context: Context, text: String, style: TextStyle, icon: Int, mask: Int) =
        drawLabel(scope, context, text, style, icon, DEFAULT_OFFSET_DP)
}
