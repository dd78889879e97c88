/*
 * Stand-in for Compose's ComposableLambdaImpl: a composable lambda of any arity whose last two
 * arguments are the composer and the change flags; it runs its block in a group of its key.
 */
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

/**
 * tracked is never read here; Compose uses it to track recompose scopes.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambdaImpl(val key: Int, block: Any, val tracked: Boolean) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {

    var block: Any = block
        private set

    fun update(block: Any) {
        this.block = block
    }

    private inline fun grouped(composer: Any?, call: () -> Any?): Any? {
        val c = composer as? Composer ?: return call()
        c.startGroup(key)
        try {
            return call()
        } finally {
            c.endGroup()
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = grouped(p1) { (block as (Any?, Any?) -> Any?)(p1, p2) }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = grouped(p2) { (block as (Any?, Any?, Any?) -> Any?)(p1, p2, p3) }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        grouped(p3) { (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, p3, p4) }
}

/** The lambda of this place in the composition, running the latest [block]. */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambdaImpl =
    composer.cache(false) { ComposableLambdaImpl(key, block, tracked) }.also { it.update(block) }
