/*
 * Defers one of two composable calls, chosen by kind, holding a receiver, a function slot and two
 * more objects. Kind 0 lays out scoped content with a fixed flag value of 3073. Any other kind
 * renders feature content from three DeferredAction values and a theme view model. The slots are
 * cast in invoke, so the constructor arguments must match the kind.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import app.continuation.ScopedContentKt;

import app.functions.Function1;
import app.functions.Function2;

import kotlin.Function;
import kotlin.Unit;

import app.navigation.DeferredAction;

import app.features.FeatureFlags;

import androidx.compose.ui.Alignment;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import app.theme.ThemeViewModel;

public final class ModifierContent implements Function2 {

    public final int kind;
    public final Object receiver;
    public final Function scope;
    public final Object arg0;
    public final Object arg1;

    public ModifierContent(Object obj, Function function, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.receiver = obj;
        this.scope = function;
        this.arg0 = obj2;
        this.arg1 = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                ScopedContentKt.ScopedContent((Modifier) this.receiver, (Function1) this.scope, (Alignment) this.arg0, (Function2) this.arg1, composer, ChangedFlags.update(3073));
                return Unit.INSTANCE;
            default:
                // The scope slot, declared as a Function, is cast to DeferredAction here, so for
                // this kind it must hold a DeferredAction.
                FeatureFlags.FeatureContent((DeferredAction) this.receiver, (DeferredAction) this.scope, (DeferredAction) this.arg0, (ThemeViewModel) this.arg1, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
        }
    }
}
