/* navigation-compose under the obfuscated names the decompiled files use: the same classes as the real-named stand-in. */
package o2

import androidx.compose.runtime.DisposableEffectResult

typealias i_2 = androidx.navigation.compose.ComposeNavigator
typealias h_2 = androidx.navigation.compose.ComposeNavigator.Destination
typealias q_2 = androidx.navigation.compose.DialogNavigator
typealias a_2 = androidx.navigation.compose.BackStackEntryIdViewModel

/** The NavHost's effect that leaves nothing to undo. */
class B_2 : DisposableEffectResult {
    override fun dispose() {}
}
