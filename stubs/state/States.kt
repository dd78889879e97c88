/* Stand-in for Compose's State under the invented names a drawing reads colours through and a panel reads its message through. */
package state

typealias ColorState<T> = androidx.compose.runtime.State<T>

/** The string id of the status message an animated panel shows. */
typealias PanelState = androidx.compose.runtime.State<Int>
