/*
 * Defers one of six composable calls, chosen by kind, each taking two stored objects plus the
 * Composer from invoke. The general constructor stores its objects in order as arg0 and arg1. The
 * three-argument constructor fixes kind 4 and stores the list in arg0 and the section in arg1,
 * matching how case 4 reads them back. The casts in invoke must match what was stored, or they
 * throw ClassCastException.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import app.functions.Function2;

import kotlin.Unit;

import app.main.MainScreenKt;

import app.painter.IconPainter;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import app.screens.ScreensKt;

import app.sections.Section;

import app.ui.ComponentsKt;

import app.vector.VectorImage;

import app.vector.VectorImageKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ComposeSlotAction implements Function2 {

    public final int kind;
    public final Object arg0;
    public final Object arg1;

    public ComposeSlotAction(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
    }

    /**
     * Builds the SectionList variant. The section goes into arg1 and the list into arg0, the
     * reverse of the parameter order, because case 4 passes arg1 first.
     */
    public ComposeSlotAction(Section section, List list, int i) {
        this.kind = 4;
        this.arg1 = section;
        this.arg0 = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        switch (i2) {
            // Cases 0 to 2 pass a flag value of 49 to ChangedFlags.update, while cases 3 and 4
            // pass 1. Keep each value with its callee when reordering cases.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComponentsKt.ItemList((List) this.arg0, (Modifier) this.arg1, composer, ChangedFlags.update(49));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComponentsKt.ItemCard((CardModel) this.arg0, (Modifier) this.arg1, composer2, ChangedFlags.update(49));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                MainScreenKt.ActionButton((Function0) this.arg0, (Modifier) this.arg1, composer3, ChangedFlags.update(49));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                app.paywall.ui.PaywallScreenKt.LabelText((String) this.arg0, (Modifier) this.arg1, composer4, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                ScreensKt.SectionList((Section) this.arg1, (List) this.arg0, composer5, ChangedFlags.update(1));
                return Unit.INSTANCE;
            // Any kind other than 0 to 4 treats arg0 as a VectorImage and arg1 as an IconPainter.
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                VectorImageKt.VectorIcon((VectorImage) this.arg0, (IconPainter) this.arg1);
                return Unit.INSTANCE;
        }
    }
}
