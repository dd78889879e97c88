/*
 * Stand-in for Compose UI's Android host: a plain View that runs a composition, draws its node tree
 * (recording the draw calls), and can print that tree and click a node found by its text.
 */
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
/**
 * Falls back to density 1 here; Compose throws when no density is provided.
 */
val LocalDensity = staticCompositionLocalOf<Density> { Density(1f) }

class ComposeView(context: Context) : FrameLayout(context) {
    private var composition: Composition? = null

    /** The node tree of the last pass. */
    val root: LayoutNode?
        get() = composition?.root

    /** Composes [content] with the locals in [locals] provided around it, now and after each state write. */
    fun setContent(locals: List<ProvidedValue<*>>, content: (Composer, Int) -> Unit) {
        composition?.dispose()
        val all = listOf<ProvidedValue<*>>(
            LocalContext provides context,
            LocalView provides this,
            LocalDensity provides Density(resources.displayMetrics.density)
        ) + locals
        val created = Composition { composer, changed ->
            composer.startProviders(all.toTypedArray())
            content(composer, changed)
            composer.endProviders()
        }
        // The tree is drawn at the display's size, not at the view's size as in Compose.
        created.onComposed = { it.draw(screenSize(), resources.displayMetrics.density) }
        composition = created
        Recomposer.register(created)
        created.compose()
    }

    private fun screenSize(): IntSize = resources.displayMetrics.let { IntSize(it.widthPixels, it.heightPixels) }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeComposition()
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }

    /** The screen as text, one line a node that shows something. */
    fun screen(): String = root?.dump() ?: ""

    /**
     * Clicks the first node whose text is [text] (or, failing that, contains it), through its own
     * click handler or its nearest clickable ancestor; false when there is none. While a dialog or
     * a bottom sheet is open, only the topmost one takes taps.
     */
    fun click(text: String): Boolean {
        val root = root ?: return false
        val window = root.all().lastOrNull { it.kind == "Dialog" || it.kind == "ModalBottomSheet" } ?: root
        val nodes = window.all().toList()
        val node = nodes.firstOrNull { it.text == text && it.clickTarget() != null }
            ?: nodes.firstOrNull { it.text?.contains(text, ignoreCase = true) == true && it.clickTarget() != null }
            ?: return false
        node.clickTarget()!!.invoke()
        return true
    }
}

/** Compose UI's Android composition locals as fields: [b] is LocalContext, [f] is LocalView. */
object AndroidCompositionLocals_androidKt {
    @JvmField
    val b = LocalContext

    @JvmField
    val f = LocalView
}
