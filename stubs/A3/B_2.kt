/* AndroidX Navigation's saved entry state under its obfuscated name. */
package A3

typealias B_2 = androidx.navigation.NavBackStackEntryStateImpl
