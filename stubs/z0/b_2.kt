/* Compose's SaverScope under its R8 name. */
package z0

typealias b_2 = androidx.compose.runtime.saveable.SaverScope
