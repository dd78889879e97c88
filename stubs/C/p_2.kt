/* Composables in one object: activity-compose's BackHandler, foundation's Spacer, and one without parameters. */
package C

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object p_2 {
    /**
     * BackHandler(onBack) with enabled left to its default (true): [enabled] is the placeholder the
     * compiled call passes for a defaulted argument (its one caller leaves enabled to the default).
     * [onBack] is a Function0.
     */
    @JvmStatic
    fun a(enabled: Boolean, onBack: Function<*>, composer: Composer, changed: Int) = BackHandler { (onBack as () -> Any?)() }

    /** Spacer(modifier). */
    @JvmStatic
    fun j(modifier: Modifier, composer: Composer) = Spacer(modifier)

    /** A composable without parameters; it emits nothing here. */
    @JvmStatic
    fun k(changed: Int, composer: Composer) {
        composer.startGroup("k")
        composer.endGroup()
    }
}
