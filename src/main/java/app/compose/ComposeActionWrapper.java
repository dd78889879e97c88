/*
 * Defers one of five composable calls, chosen by kind, until it is invoked with a Composer. The
 * single target object is cast to the type the chosen callee expects. The kind and target given to
 * the constructor must therefore agree, or invoke throws ClassCastException.
 */
package app.compose;

import app.camera.CameraScreenKt;

import app.combinator.TransformElement;

import app.functions.Function2;

import kotlin.Unit;

import app.mivafen.AngleScaleState;

import app.node.NodeSpec;

import app.pager.OnboardingKt;

import app.pager.CameraStatus;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import app.screens.ScreensKt;

import app.ui.ComponentsKt;

import ui.overlay.LaserOverlaysKt;

public final class ComposeActionWrapper implements Function2 {

    public final int kind;
    public final Object target;

    public ComposeActionWrapper(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kinds 0, 2 and 3 and the fallback pass the Composer and an updated flag of 1. Kind 1
        // calls AngleScale with the target alone.
        switch (i) {
            case 0:
                CameraScreenKt.CameraPreview((CameraController) this.target, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 1:
                LaserOverlaysKt.AngleScale((AngleScaleState) this.target);
                return Unit.INSTANCE;
            case 2:
                OnboardingKt.PageContent((CameraStatus) this.target, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 3:
                ComponentsKt.Placeholder((TransformElement) this.target, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            // Every kind not matched above, including negative values, lands here and treats
            // target as a NodeSpec.
            default:
                ScreensKt.NodeContent((NodeSpec) this.target, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
        }
    }
}
