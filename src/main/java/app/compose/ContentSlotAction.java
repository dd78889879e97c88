/*
 * Defers one of three composable calls, chosen by kind. The fields are untyped slots whose meaning
 * depends on the kind. The eight-argument constructor feeds the detail-row and action-item cases,
 * storing strings, click callbacks, a CharSequence and an arbitrary value. The seven-argument
 * constructor fixes kind 2 and fills the same slots with five DeferredAction values and an
 * ActionHandler for MainContent. invoke casts each slot back, so a slot holding the wrong type
 * throws ClassCastException.
 */
package app.compose;

import app.actions.ActionHandler;

import app.concurrency.ItemScreensKt;

import app.functions.Function2;

import app.icons.IconSpec;

import kotlin.Unit;

import app.main.MainScreenKt;

import app.navigation.DeferredAction;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import app.screens.ScreensKt;

import kotlin.jvm.functions.Function0;

public final class ContentSlotAction implements Function2 {

    public final int kind;
    public final Object name;
    public final Object label;
    public final Object hint;
    public final Object value;
    public final Function0 onClick;
    public final Object onLongClick;

    public ContentSlotAction(String str, Function0 function0, Function0 function02, String str2, CharSequence charSequence, Object obj, int i, int i2) {
        this.kind = i2;
        this.name = str;
        this.onClick = function0;
        this.onLongClick = function02;
        this.label = str2;
        this.hint = charSequence;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        // Case 0 casts hint and value to String, while case 1 reads hint as an IconSpec and value
        // as a Function0. The same slots must therefore carry different types for the two kinds.
        switch (i2) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ScreensKt.DetailRow((String) this.name, this.onClick, (Function0) this.onLongClick, (String) this.label, (String) this.hint, (String) this.value, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ItemScreensKt.ActionItem((String) this.name, this.onClick, (Function0) this.onLongClick, (String) this.label, (IconSpec) this.hint, (Function0) this.value, composer2, ChangedFlags.update(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The five DeferredAction values come back out in constructor order: name, label,
                // hint, value, then onClick. Despite its name, onLongClick holds the ActionHandler
                // here.
                MainScreenKt.MainContent((DeferredAction) this.name, (DeferredAction) this.label, (DeferredAction) this.hint, (DeferredAction) this.value, (DeferredAction) this.onClick, (ActionHandler) this.onLongClick, composer3, ChangedFlags.update(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Storing a DeferredAction in onClick, a Function0 field, compiles only because DeferredAction
     * is a Function0.
     */
    public ContentSlotAction(DeferredAction deferredAction, DeferredAction deferredAction2, DeferredAction deferredAction3, DeferredAction deferredAction4, DeferredAction deferredAction5, ActionHandler actionHandler, int i) {
        this.kind = 2;
        this.name = deferredAction;
        this.label = deferredAction2;
        this.hint = deferredAction3;
        this.value = deferredAction4;
        this.onClick = deferredAction5;
        this.onLongClick = actionHandler;
    }
}
