/*
 * Stores the arguments of an AngleToggle call and replays them when invoked with a Composer. It
 * passes a fixed flag value of 385 to ChangedFlags.update instead of a stored one, so no
 * caller-supplied change flags reach the toggle.
 */
package app.compose;

import app.angle.AngleFormatter;

import androidx.compose.ui.Modifier;

import app.functions.Function2;

import kotlin.Unit;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class ToggleContent implements Function2 {

    public final int kind;
    public final Function0 action;
    public final Modifier modifier;
    public final float alpha;
    public final boolean enabled;
    public final long duration;
    public final long delay;

    public ToggleContent(int i, Function0 function0, Modifier transform, float f2, boolean z8, long j, long j2, int i2) {
        this.kind = i;
        this.action = function0;
        this.modifier = transform;
        this.alpha = f2;
        this.enabled = z8;
        this.duration = j;
        this.delay = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // kind is not switched on here; it is forwarded as AngleToggle's first argument.
        AngleFormatter.AngleToggle(this.kind, this.action, this.modifier, this.alpha, this.enabled, this.duration, this.delay, (Composer) obj, ChangedFlags.update(385));
        return Unit.INSTANCE;
    }
}
