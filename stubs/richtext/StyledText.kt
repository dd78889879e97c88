/* Stand-in for Compose UI's AnnotatedString, under an invented name. */
package richtext

typealias StyledText = androidx.compose.ui.text.AnnotatedString
