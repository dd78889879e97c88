/* Stand-in for hilt-navigation-compose's createHiltViewModelFactory under its R8 name. */
package q6

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object f_2 {
    /** A Hilt factory for [owner]'s view models, delegating to its default factory; null when it has none. */
    @JvmStatic
    fun l(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        if (owner !is HasDefaultViewModelProviderFactory) return null
        var context = composer.consume(LocalContext)
        while (context !is ComponentActivity) {
            context = (context as? ContextWrapper)?.baseContext
                ?: throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: $context")
        }
        return g6.f_2.a(context, owner.defaultViewModelProviderFactory)
    }
}
