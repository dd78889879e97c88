/* Stand-in for savedstate's SavedStateRegistryOwner under the name savedstate-compose's locals use. */
package A2

typealias PlatformMarker = androidx.savedstate.SavedStateRegistryOwner
