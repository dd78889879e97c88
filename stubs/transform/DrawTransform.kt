/* Stand-in for Compose's DrawTransform, under an invented package. */
package transform

typealias DrawTransform = androidx.compose.ui.graphics.drawscope.DrawTransform
