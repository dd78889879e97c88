/* A class of two values that R8 merged several two-field classes into; Kotlin's Pair. */
package holders

typealias DualHolder = Pair<Any?, Any?>
