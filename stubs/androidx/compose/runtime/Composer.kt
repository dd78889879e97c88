/*
 * Stand-in for Jetpack Compose's runtime (Composer, composition, recomposition): one plain composer
 * with groups and a positional slot list, a tree of plain nodes rebuilt on every pass, and a
 * whole-content recomposition on the main looper after any state write. The app's composables drive
 * it by hand, so besides Compose's member names it has a short and a long form of each operation
 * (U and startRestartGroup, x and isSkipping, ...).
 */
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.node.LayoutNode

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.TYPE,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.CLASS
)
@Retention(AnnotationRetention.BINARY)
annotation class Composable

/** Told when a remembered value enters or leaves the composition. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
}

/** The restart scope a composable's end returns; [d] holds the block that composes it again. */
class ScopeUpdateScope {
    @JvmField
    var d: Any? = null
}

/** A group of the composition: its key, its remembered slots and its child groups. */
class Group(val key: Any?) {
    val slots = ArrayList<Any?>()
    var children = ArrayList<Group>()

    fun forget() {
        for (slot in slots) if (slot is RememberObserver) slot.onForgotten()
        slots.clear()
        for (child in children) child.forget()
        children.clear()
    }
}

/** The content of one host and the composer that runs it. */
class Composition(val content: (Composer, Int) -> Unit) {
    val composer = Composer(this)
    var root: LayoutNode = LayoutNode("Root")
        private set
    var disposed = false
        private set
    /** Called after each pass with the new node tree. */
    var onComposed: ((LayoutNode) -> Unit)? = null

    fun compose() {
        if (disposed) return
        root = composer.runPass(content)
        onComposed?.invoke(root)
    }

    fun dispose() {
        disposed = true
        Recomposer.compositions.remove(this)
        composer.rootGroup.forget()
    }
}

/** Runs every live composition again after a state write, once per main-looper turn. */
object Recomposer {
    internal val compositions = LinkedHashSet<Composition>()
    private var handler: Handler? = null
    private val recompose = Runnable {
        for (composition in compositions.toList()) composition.compose()
    }

    fun register(composition: Composition) {
        compositions.add(composition)
    }

    /** Schedules one recomposition of every live composition on the main looper, if none is waiting. */
    fun invalidate() {
        synchronized(this) {
            val looper = Looper.getMainLooper()
            val current = handler?.takeIf { it.looper === looper } ?: Handler(looper).also { handler = it }
            if (!current.hasCallbacks(recompose)) current.post(recompose)
        }
    }
}

private object EmptySlot {
    override fun toString() = "Empty"
}

/** The composer of the pass that runs on this thread, for composables called in source form. */
val currentComposer: Composer
    get() = Composer.active.get() ?: error("No composition is running")

class Composer(val composition: Composition?) {

    private class Frame(val group: Group) {
        var slotIndex = 0
        val unused = ArrayList(group.children)
        val used = ArrayList<Group>()
    }

    internal val rootGroup = Group("root")
    private val frames = ArrayList<Frame>()
    private val nodes = ArrayList<LayoutNode>()
    private var localsStack = ArrayList<CompositionLocalMap>()
    private var pendingNode = false

    /** The node being built, the one [Updater.set] and the draw helpers write to. */
    val currentNode: LayoutNode
        get() = nodes.last()

    internal fun runPass(content: (Composer, Int) -> Unit): LayoutNode {
        val previous = active.get()
        active.set(this)
        frames.clear()
        nodes.clear()
        localsStack = arrayListOf(emptyMap())
        val root = LayoutNode("Root")
        nodes.add(root)
        frames.add(Frame(rootGroup))
        try {
            content(this, 0)
            while (frames.size > 1) endGroupInternal()
            finishFrame(frames.removeAt(0))
        } finally {
            if (previous == null) active.remove() else active.set(previous)
        }
        return root
    }

    // ---- groups ----

    fun startGroup(key: Any?) {
        val frame = frames.last()
        val index = frame.unused.indexOfFirst { it.key == key }
        val group = if (index >= 0) frame.unused.removeAt(index) else Group(key)
        frame.used.add(group)
        frames.add(Frame(group))
    }

    private fun finishFrame(frame: Frame) {
        val slots = frame.group.slots
        while (slots.size > frame.slotIndex) {
            val slot = slots.removeAt(slots.size - 1)
            if (slot is RememberObserver) slot.onForgotten()
        }
        for (gone in frame.unused) gone.forget()
        frame.group.children = ArrayList(frame.used)
    }

    private fun endGroupInternal() {
        if (frames.size > 1) finishFrame(frames.removeAt(frames.size - 1))
    }

    fun endGroup() = endGroupInternal()

    fun startRestartGroup(key: Int): Composer {
        startGroup(key)
        return this
    }

    fun endRestartGroup(): ScopeUpdateScope? {
        endGroupInternal()
        // Never null here; Compose returns null when the group read no state.
        return ScopeUpdateScope()
    }

    fun startReplaceGroup(key: Int) = startGroup(key)
    fun startDefaults() = startGroup("defaults")
    fun endDefaults() = endGroupInternal()

    /** Recomposition always runs the whole content, so nothing is ever skipped. */
    val skipping: Boolean get() = false
    val defaultsInvalid: Boolean get() = true
    fun skipToGroupEnd() {}

    /** Nodes are built anew on every pass, so every pass inserts. */
    val inserting: Boolean get() = true
    // Hashes the joined key strings, so groups whose keys print alike share a hash; Compose folds
    // key hashes instead.
    val compoundKeyHash: Int get() = frames.joinToString("/") { it.group.key.toString() }.hashCode()

    // ---- slots ----

    fun rememberedValue(): Any? {
        val frame = frames.last()
        val slots = frame.group.slots
        if (frame.slotIndex >= slots.size) slots.add(Empty)
        return slots[frame.slotIndex++]
    }

    fun updateRememberedValue(value: Any?) {
        val frame = frames.last()
        val index = frame.slotIndex - 1
        val old = frame.group.slots[index]
        frame.group.slots[index] = value
        // Observers are told at once, during composition; Compose holds onRemembered and
        // onForgotten until the changes apply.
        if (old !== value) {
            if (old is RememberObserver) old.onForgotten()
            if (value is RememberObserver) value.onRemembered()
        }
    }

    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old == value && old !== Empty) return false
        updateRememberedValue(value)
        return true
    }

    fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old === value) return false
        updateRememberedValue(value)
        return true
    }

    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Long): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)

    /** Remembers the result of [calculation] in the next slot, computing it when [invalid] or new. */
    fun <T> cache(invalid: Boolean, calculation: () -> T): T {
        val old = rememberedValue()
        if (!invalid && old !== Empty) {
            @Suppress("UNCHECKED_CAST")
            return old as T
        }
        val value = calculation()
        updateRememberedValue(value)
        return value
    }

    // ---- nodes ----

    fun startNode() {
        pendingNode = true
    }

    fun startReusableNode() = startNode()

    fun <T> createNode(factory: () -> T) {
        pendingNode = false
        // A factory that yields no LayoutNode gets a plain Node here; Compose inserts whatever the
        // factory builds.
        val node = factory() as? LayoutNode ?: LayoutNode("Node")
        nodes.last().children.add(node)
        nodes.add(node)
    }

    fun useNode() = createNode { LayoutNode("Node") }

    fun endNode() {
        if (nodes.size > 1) nodes.removeAt(nodes.size - 1)
    }

    /** Opens a node of [kind] whose children are what [content] emits. */
    fun <T> emit(kind: String, configure: (LayoutNode) -> Unit = {}, content: () -> T): T {
        createNode { LayoutNode(kind) }
        configure(currentNode)
        try {
            return content()
        } finally {
            endNode()
        }
    }

    // ---- composition locals ----

    val currentCompositionLocalMap: CompositionLocalMap
        get() = localsStack.last()

    fun <T> consume(local: CompositionLocal<T>): T {
        val map = localsStack.last()
        @Suppress("UNCHECKED_CAST")
        return if (map.containsKey(local)) map[local] as T else local.defaultValue()
    }

    fun startProviders(values: Array<out ProvidedValue<*>>) {
        val map = LinkedHashMap(localsStack.last())
        for (provided in values) map[provided.local] = provided.value
        localsStack.add(map)
    }

    fun endProviders() {
        if (localsStack.size > 1) localsStack.removeAt(localsStack.size - 1)
    }

    // ---- the short forms ----

    fun U(key: Int): Composer = startRestartGroup(key)
    fun r(): ScopeUpdateScope? = endRestartGroup()
    fun S(key: Int) = startReplaceGroup(key)
    fun T(key: Int) = startReplaceGroup(key)
    fun p(isNode: Boolean) = end(isNode)
    fun P() = startDefaults()
    fun q() = endDefaults()
    fun x(): Boolean = skipping
    fun w(): Boolean = defaultsInvalid
    fun N() = skipToGroupEnd()
    fun H(): Any? = rememberedValue()
    fun d0(value: Any?) = updateRememberedValue(value)
    fun W() = startReusableNode()
    fun <T> l(factory: () -> T) = createNode(factory)
    fun g0() = useNode()
    fun m(): CompositionLocalMap = currentCompositionLocalMap
    fun <T> k(local: CompositionLocal<T>): T = consume(local)
    fun i(value: Any?): Boolean = changedInstance(value)
    fun g(value: Any?): Boolean = changed(value)
    fun h(value: Boolean): Boolean = changed(value)
    fun f(value: Long): Boolean = changed(value)
    fun e(value: Int): Boolean = changed(value)
    @get:JvmName("getInsertingField")
    val O: Boolean get() = inserting
    @get:JvmName("getCompoundKeyHashField")
    val P: Int get() = compoundKeyHash

    // ---- the long forms ----
    fun isSkipping(): Boolean = skipping
    fun currentLocals(): CompositionLocalMap = currentCompositionLocalMap
    fun end(isNode: Boolean) = if (isNode) endNode() else endGroupInternal()
    fun startGroup(key: Int) = startGroup(key as Any?)
    fun endGroup(isNode: Boolean) = end(isNode)
    fun changedValue(value: Long): Boolean = changed(value)

    companion object {
        /** The value of a slot nothing has been remembered in yet. */
        @JvmField
        val Empty: Any = EmptySlot

        internal val active = ThreadLocal<Composer?>()
    }
}
