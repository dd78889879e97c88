/*
 * Supplies default values for composition locals as a no-argument function, where the
 * constructor's kind picks one branch of a when each time it is invoked. Kinds 0 and 8 throw
 * instead of returning, so reading such a local with no provider fails at once.
 */
package app.ui.platform

import a7.LocalValueHolderC
import a7.LocalValueHolderG
import a7.LocalValueHolderS
import a7.LocalValueHolderV
import a7.LocalValueHolderZ
import androidx.lifecycle.SavedStateViewModelFactory
import app.billing.LambdaDispatcher
import app.nav.HandleViewModel
import app.pager.steps
import g4.FactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.util.UUID

class PlatformLocalFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        1 -> Unit
        // The size is read on every invocation, not captured at construction, so it follows later
        // changes to steps.
        2 -> steps.size
        3 -> LocalValueHolderC.instance
        4 -> LocalValueHolderV.instance
        5 -> LocalValueHolderS.instance
        6 -> LocalValueHolderZ.instance
        7 -> LocalValueHolderG.instance
        8 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        9 -> {
            LocalViewModelStoreOwner
            null
        }
        10 -> SavedStateViewModelFactory()
        // A new factory with a HandleViewModel initializer is built on each invocation, so callers
        // do not share one instance.
        11 -> g4.FactoryBuilder(3).apply {
            val initializer = LambdaDispatcher(26)
            addInitializer(HandleViewModel::class, initializer)
        }.build()
        else -> UUID.randomUUID().toString()
    }
}
