/*
 * Stores the arguments of a PrimaryButton call and replays them when invoked with a Composer. This
 * lets the button be passed as a two-argument composable function.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import app.functions.Function2;

import kotlin.Unit;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import app.ui.features.ButtonsKt;

import kotlin.jvm.functions.Function0;

public final class LabelContent implements Function2 {

    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Integer count;
    public final float alpha;
    public final int flags;
    public final int changed;

    public LabelContent(String str, Function0 function0, Modifier transform, Integer num, float f2, int i, int i2) {
        this.text = str;
        this.onClick = function0;
        this.modifier = transform;
        this.count = num;
        this.alpha = f2;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // flags gets its low bit set, goes through ChangedFlags.update and is passed as the first
        // flag argument. changed is passed unchanged in last position, so swapping the two would
        // change which value gets updated.
        ButtonsKt.PrimaryButton(this.text, this.onClick, this.modifier, this.count, this.alpha, (Composer) obj, ChangedFlags.update(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
