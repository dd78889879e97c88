/*
 * invoke returns true only when the NavDeepLink's keys() lacks the given key, so a filter keeps
 * the missing keys.
 */
package app.nav

import androidx.navigation.NavDeepLink

class MissingKeyFilter(
    val store: NavDeepLink,
    val variant: Int,
) : Function1<String, Boolean> {
    override fun invoke(key: String): Boolean {
        return when (variant) {
            0 -> store.keys().contains(element = key)
            else -> store.keys().contains(element = key)
        }.not()
    }
}
