/* The savedstate owner and attach callback under the names the first commit's SavedStateAttacher gives them. */
package activity

typealias PlatformMarker = androidx.savedstate.SavedStateRegistryOwner
typealias ActivityActionLambda = () -> Unit
