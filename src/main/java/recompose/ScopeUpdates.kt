package recompose

import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.paywall.ui.ActivityEffect
import app.paywall.ui.AnnotatedNote
import app.paywall.ui.CloseButton
import app.paywall.ui.PaywallContent
import app.paywall.ui.PaywallViewModel
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0

/** The restart lambda of PaywallContent. Only kind 3 is made. */
class ViewModelScopeUpdate(
    @JvmField val viewModel: PaywallViewModel,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flags that composition passes in are ignored. The saved changed flags are reused with
     * bit 0 set, which forces recomposition.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        PaywallContent(viewModel, composer, updateChangedFlags(changed or 1))
    }
}

/** The restart lambda of the paywall's CloseButton. Only kind 1 is made. */
class CallbackScopeUpdate(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val onClick: Function0<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Same rule: the saved flags with bit 0 set. kind plays no part in the call.
        CloseButton(onClick, composer, updateChangedFlags(changed or 1))
    }
}

/** The restart lambda of the paywall's ActivityEffect; kind 2 (no activity yet) and kind 3 restart it alike. */
class EffectScopeUpdate(
    @JvmField val events: Flow<Any?>,
    @JvmField val action: () -> Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // kind is never read, which is why kinds 2 and 3 restart the same way.
        ActivityEffect(events, action, composer, updateChangedFlags(changed or 1))
    }
}

/** The restart lambda of the paywall's AnnotatedNote. */
class FlagScopeUpdate(
    @JvmField val modifier: Modifier,
    @JvmField val isError: Boolean,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // AnnotatedNote takes the flags first and isError last; keep this argument order.
        AnnotatedNote(updateChangedFlags(changed or 1), modifier, composer, isError)
    }
}
