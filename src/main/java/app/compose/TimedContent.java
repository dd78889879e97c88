/*
 * Stores the arguments of a SecondaryButton call and replays them when invoked with a Composer.
 * This lets the button serve as a two-argument composable function.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import app.functions.Function2;

import kotlin.Unit;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import app.ui.features.ButtonsKt;

import kotlin.jvm.functions.Function0;

public final class TimedContent implements Function2 {

    public final String text;
    public final Function0 action;
    public final Modifier modifier;
    public final float alpha;
    public final long duration;
    public final int changed;
    public final int flags;

    public TimedContent(String str, Function0 function0, Modifier transform, float f2, long j, int i, int i2) {
        this.text = str;
        this.action = function0;
        this.modifier = transform;
        this.alpha = f2;
        this.duration = j;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // changed gets its low bit set before ChangedFlags.update and is passed ahead of flags,
        // which goes through untouched. The second argument is only type-checked as an Integer.
        ButtonsKt.SecondaryButton(this.text, this.action, this.modifier, this.alpha, this.duration, (Composer) obj, ChangedFlags.update(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
