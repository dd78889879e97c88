/*
 * Captures every argument of an IconChip call so the composable can be run later as a two-argument
 * function that takes a Composer and an Integer. The constructor stores all eighteen values
 * unchanged. invoke replays them in the same order and adds only the Composer it is given.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import app.functions.Function2;

import kotlin.Unit;

import app.material.Decoration;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import ui.components.IconChipKt;

import kotlin.jvm.functions.Function0;

public final class AnimatedBox implements Function2 {

    public final int flags;
    public final Function0 content;
    public final Modifier modifier;
    public final float xOffset;
    public final float yOffset;
    public final long enterDuration;
    public final long exitDuration;
    public final String label;
    public final long delayMillis;
    public final long repeatDelay;
    public final TextStyle easing;
    public final float scale;
    public final boolean visible;
    public final Decoration shape;
    public final long backgroundColor;
    public final int changed;
    public final int changed2;
    public final int mask;

    public AnimatedBox(int i, Function0 function0, Modifier transform, float f2, float f9, long j, long j2, String str, long j9, long j10, TextStyle textStyle, float f10, boolean z8, Decoration decoration, long j11, int i2, int i9, int i10) {
        this.flags = i;
        this.content = function0;
        this.modifier = transform;
        this.xOffset = f2;
        this.yOffset = f9;
        this.enterDuration = j;
        this.exitDuration = j2;
        this.label = str;
        this.delayMillis = j9;
        this.repeatDelay = j10;
        this.easing = textStyle;
        this.scale = f10;
        this.visible = z8;
        this.shape = decoration;
        this.backgroundColor = j11;
        this.changed = i2;
        this.changed2 = i9;
        this.mask = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only changed gets its low bit set before going through ChangedFlags.update. changed2 is
        // updated without that bit, and mask is passed as stored.
        IconChipKt.IconChip(this.flags, this.content, this.modifier, this.xOffset, this.yOffset, this.enterDuration, this.exitDuration, this.label, this.delayMillis, this.repeatDelay, this.easing, this.scale, this.visible, this.shape, this.backgroundColor, (Composer) obj, ChangedFlags.update(this.changed | 1), ChangedFlags.update(this.changed2), this.mask);
        return Unit.INSTANCE;
    }
}
