/*
 * Stores the arguments of a SizedText call and replays them, in order, when invoked with a
 * Composer. This lets the text be passed where a two-argument composable function is expected.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import app.functions.Function2;

import kotlin.Unit;

import app.material.Decoration;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import app.compose.SizedTextKt;

public final class TextStyleContent implements Function2 {

    public final String text;
    public final long fontSize;
    public final long lineHeight;
    public final TextStyle style;
    public final Modifier modifier;
    public final Decoration fontFamily;
    public final int changed;
    public final int flags;

    public TextStyleContent(String str, long j, long j2, TextStyle textStyle, Modifier transform, Decoration decoration, int i, int i2) {
        this.text = str;
        this.fontSize = j;
        this.lineHeight = j2;
        this.style = textStyle;
        this.modifier = transform;
        this.fontFamily = decoration;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only changed gets its low bit set and goes through ChangedFlags.update; flags is passed
        // as stored in last position. Copying the fields into locals has no effect on the call.
        int updated = ChangedFlags.update(this.changed | 1);
        String str = this.text;
        long j = this.fontSize;
        long j2 = this.lineHeight;
        TextStyle textStyle = this.style;
        SizedTextKt.SizedText(str, j, j2, textStyle, this.modifier, this.fontFamily, (Composer) obj, updated, this.flags);
        return Unit.INSTANCE;
    }
}
