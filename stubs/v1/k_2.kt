/* Compose UI's TextAlign under its R8 name. */
package v1

typealias k_2 = androidx.compose.ui.text.style.TextAlign
