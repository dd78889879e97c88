/*
 * Stand-in for Compose UI's graphicsLayer: the block sets the layer's properties on a scope, and the
 * modifier only describes what it set.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.described
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/** The pivot of a layer's transforms as fractions of its size, packed in a Long. */
@JvmInline
value class TransformOrigin(val packedValue: Long) {
    val pivotFractionX: Float get() = unpackFloat1(packedValue)
    val pivotFractionY: Float get() = unpackFloat2(packedValue)

    companion object {
        val Center = TransformOrigin(0.5f, 0.5f)
    }
}

fun TransformOrigin(pivotFractionX: Float, pivotFractionY: Float): TransformOrigin =
    TransformOrigin(packFloats(pivotFractionX, pivotFractionY))

class GraphicsLayerScope {
    var rotationZ: Float = 0f
    var transformOrigin: TransformOrigin = TransformOrigin.Center
    var compositingStrategy: Int = 0

    /** Sets [compositingStrategy]. */
    fun g(strategy: Int) {
        compositingStrategy = strategy
    }

    /** Sets [rotationZ]. */
    fun j(degrees: Float) {
        rotationZ = degrees
    }

    override fun toString() =
        "graphicsLayer(rotationZ=$rotationZ, origin=(${transformOrigin.pivotFractionX}, ${transformOrigin.pivotFractionY}), strategy=$compositingStrategy)"
}

/**
 * Only describes the layer; Compose applies it, rerunning block when state it reads changes.
 */
fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = described(GraphicsLayerScope().apply(block).toString())
