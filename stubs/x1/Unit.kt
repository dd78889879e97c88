/* Compose UI's LayoutDirection and Density under their R8 names. */
package x1

typealias l_2 = androidx.compose.ui.unit.LayoutDirection

typealias c_2 = androidx.compose.ui.unit.Density
