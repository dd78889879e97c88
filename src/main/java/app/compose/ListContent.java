/*
 * Defers one of three composable calls, chosen by kind, holding three untyped slots and an int.
 * The five-argument constructor stores the slots in order as items, callback and state. The other
 * constructor fixes kind 0 for the pager and takes the int first. The int plays two roles: it is
 * the pager's leading argument in kind 0 and the flag value ORed with 1 in the other kinds.
 */
package app.compose;

import app.combinator.TransformElement;

import app.concurrency.ItemScreensKt;

import app.functions.Function1;
import app.functions.Function2;

import kotlin.Unit;

import app.mivafen.MivaFenViewModel;

import app.main.MainScreenKt;

import app.navigation.DeferredAction;

import app.painter.IconPainter;

import app.paywall.ui.PaywallViewModel;

import app.pages.PagerKt;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import java.util.List;

public final class ListContent implements Function2 {

    public final int kind;
    public final int flags;
    public final Object items;
    public final Object callback;
    public final Object state;

    public ListContent(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.items = obj;
        this.callback = obj2;
        this.state = obj3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Here flags is the pager's first argument, so the update value is the constant 1
                // rather than flags | 1.
                PagerKt.Pager(this.flags, (List) this.items, (Function1) this.callback, (TransformElement) this.state, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 1:
                ItemScreensKt.LevelPanel((DeferredAction) this.items, (MivaFenViewModel) this.callback, (TransformElement) this.state, composer, ChangedFlags.update(this.flags | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 reads items, callback and state as the paywall view
            // model, a String and an icon painter.
            default:
                MainScreenKt.PaywallSection((PaywallViewModel) this.items, (String) this.callback, (IconPainter) this.state, composer, ChangedFlags.update(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    public ListContent(int i, List list, Function1 function1, TransformElement transformElement, int i2) {
        this.kind = 0;
        this.flags = i;
        this.items = list;
        this.callback = function1;
        this.state = transformElement;
    }
}
