/* Stand-in for Compose's State, under the invented name a drawing reads colours through. */
package state

typealias ColorState<T> = androidx.compose.runtime.State<T>
