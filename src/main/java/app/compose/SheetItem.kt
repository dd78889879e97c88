/*
 * Holds a label string together with its onClick callback.
 */
package app.compose

class SheetItem(val label: String, val onClick: () -> Unit)
