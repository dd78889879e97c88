/*
 * Draws a drag-and-drop shadow by running a caller-supplied block against the system canvas, and
 * reports the shadow's pixel size and touch point. The block receives a fresh DrawingScope. For
 * the duration of the call, its density, layout direction, canvas and size are set from this
 * painter's fields. One packed long supplies both the draw size and the reported metrics.
 */
package app.compose.drag;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import drawing.DrawParams;
import drawing.DrawingScope;

import app.functions.Function1;

import graphics.CanvasDrawScope;
import graphics.CanvasHolder;
import graphics.DrawScope;

import unit.Density;
import unit.DensityHolder;
import androidx.compose.ui.unit.LayoutDirection;

public final class DragShadowPainter extends View.DragShadowBuilder {

    public final Density density;

    /**
     * Serves as the block's draw size and, once decoded, as the shadow's pixel dimensions.
     */
    public final long packedSize;

    public final Function1 drawBlock;

    public DragShadowPainter(Density density, long packedSize, Function1 drawBlock) {
        this.density = density;
        this.packedSize = packedSize;
        this.drawBlock = drawBlock;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        DrawingScope drawingScope = new DrawingScope();
        // The shadow is always drawn left-to-right, whatever the view's own direction.
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        Canvas sharedCanvas = CanvasHolder.canvas;
        CanvasDrawScope canvasDrawScope = new CanvasDrawScope();
        // The block's drawing goes to the canvas the system passes in.
        canvasDrawScope.canvas = canvas;
        // Swap in this shadow's density, direction, canvas and size while drawing, then restore the old values.
        DrawParams params = drawingScope.params;
        DensityHolder densityHolder = params.density;
        LayoutDirection previousLayoutDirection = params.layoutDirection;
        DrawScope drawScope = params.canvas;
        long previousSize = params.size;
        params.density = density;
        params.layoutDirection = layoutDirection;
        params.canvas = canvasDrawScope;
        params.size = packedSize;
        // save and restore bracket only the block, so canvas state the block changes on this scope
        // is undone before the params are put back.
        canvasDrawScope.save();
        drawBlock.invoke(drawingScope);
        canvasDrawScope.restore();
        params.density = densityHolder;
        params.layoutDirection = previousLayoutDirection;
        params.canvas = drawScope;
        params.size = previousSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point point, Point point2) {
        // Width and height are packed as float bits in the high and low 32 bits.
        long size = this.packedSize;
        float width = Float.intBitsToFloat((int) (size >> 32));
        Density currentDensity = this.density;
        // Each side is divided by the density and then passed to roundToPx to get an integer pixel
        // size.
        point.set(currentDensity.roundToPx(width / currentDensity.getDensity()), currentDensity.roundToPx(Float.intBitsToFloat((int) (size & 4294967295L)) / currentDensity.getDensity()));
        // The touch point is the shadow's center, found by integer division: a 201 by 100 shadow
        // gets (100, 50).
        point2.set(point.x / 2, point.y / 2);
    }
}
