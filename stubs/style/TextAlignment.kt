/* Stand-in for Compose UI's TextAlign, under an invented name. */
package style

typealias TextAlignment = androidx.compose.ui.text.style.TextAlign
