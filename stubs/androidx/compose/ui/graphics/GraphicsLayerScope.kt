/*
 * Stand-in for Compose UI's graphicsLayer: the block sets the layer's properties on a scope, and the
 * modifier only describes what it set.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.described
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

class GraphicsLayerScope {
    var rotationZ: Float = 0f

    /** The pivot of the transforms as fractions of the size, packed; the centre by default. */
    var transformOrigin: Long = Outline.h(0.5f, 0.5f)
    var compositingStrategy: Int = 0

    // The setters under the names the decompiled files call them by (J0.I_2).
    fun g(strategy: Int) {
        compositingStrategy = strategy
    }

    fun j(degrees: Float) {
        rotationZ = degrees
    }

    fun x(origin: Long) {
        transformOrigin = origin
    }

    override fun toString() =
        "graphicsLayer(rotationZ=$rotationZ, origin=(${unpackFloat1(transformOrigin)}, ${unpackFloat2(transformOrigin)}), strategy=$compositingStrategy)"
}

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = described(GraphicsLayerScope().apply(block).toString())
