/* Stand-in for Compose UI's TextStyle, under an invented name. */
package typography

typealias TextStyle = androidx.compose.ui.text.TextStyle
