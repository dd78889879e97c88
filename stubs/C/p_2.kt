/* Composables R8 merged under one name: activity-compose's BackHandler, foundation's Spacer, and one without parameters. */
package C

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object p_2 {
    /** BackHandler(enabled, onBack); [onBack] is a Function0, which callers name under either of its two Kotlin names. */
    @JvmStatic
    fun a(enabled: Boolean, onBack: Function<*>, composer: Composer, changed: Int) = BackHandler(enabled) { (onBack as () -> Any?)() }

    /** Spacer(modifier). */
    @JvmStatic
    fun j(modifier: Modifier, composer: Composer) = Spacer(modifier)

    /** A composable without parameters that the decompiled files never show; it emits nothing here. */
    @JvmStatic
    fun k(changed: Int, composer: Composer) {
        composer.startGroup("k")
        composer.endGroup()
    }
}
