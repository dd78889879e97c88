/*
 * Passes each flow event to an OpenAppSettingsCoroutine built from the deferred action and the
 * context. A newer event cancels any handling of the previous one that is still running.
 */
package app.mivafen

import android.content.Context
import app.navigation.DeferredAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine for laser setup.
 */
suspend fun laserSetup(
    eventFlow: Flow<*>,
    deferredAction: () -> Any?,
    context: Context
) {
    eventFlow.collectLatest(OpenAppSettingsCoroutine(deferredAction, context))
}
