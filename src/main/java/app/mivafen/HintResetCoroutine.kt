package app.mivafen

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The permission dialog's "open settings": asks the screen to open the app's settings. */
class HintResetCoroutine(
    private val viewModel: MivaFenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A shared flow with no replay hands this event only to a screen that is collecting at
        // that moment.
        viewModel.calibrationEvents.emit(CalibrationEvent.OpenSettings)
    }
}
