/* AndroidX Navigation under the names the first commit's navigation internals (app/nav) give it. */
package app.navigation

typealias BackStackEntry = androidx.navigation.NavBackStackEntry
typealias Destination = androidx.navigation.NavDestination
typealias EntryStateProvider = androidx.navigation.NavViewModelStoreProvider
typealias KeyValueStore = androidx.navigation.NavDeepLink
