/*
 * Stand-in for Compose's remember and effect APIs: slots of the running composer, and coroutines on
 * the main dispatcher that end when their slot leaves the composition or their keys change.
 */
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Compose's remember, LaunchedEffect, DisposableEffect and rememberCoroutineScope, built on the
 * running composer's groups and cache. Unlike Compose, effect coroutines and remembered scopes
 * start on Dispatchers.Main in fresh scopes rather than in the composition's own coroutine
 * context.
 */
private fun Composer.keysChanged(keys: Array<out Any?>): Boolean {
    var changed = false
    for (key in keys) changed = changed(key) or changed
    return changed
}

@Composable
fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val composer = currentComposer
    composer.startGroup(calculation.javaClass)
    try {
        val invalid = composer.keysChanged(keys)
        return composer.cache(invalid, calculation)
    } finally {
        composer.endGroup()
    }
}

/** Runs [block] on the main dispatcher while its slot stays; cancelled when it leaves. */
class LaunchedEffectImpl(private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private var job: Job? = null

    override fun onRemembered() {
        job = CoroutineScope(Dispatchers.Main).launch(block = block)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}

/** Starts [effect] in a group of its own, new when any key changes. */
fun Composer.launchedEffect(keys: Array<out Any?>, effect: suspend CoroutineScope.() -> Unit) {
    startGroup(effect.javaClass)
    try {
        val invalid = keysChanged(keys)
        val old = rememberedValue()
        if (invalid || old === Composer.Empty) updateRememberedValue(LaunchedEffectImpl(effect))
    } finally {
        endGroup()
    }
}

@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    currentComposer.launchedEffect(keys, block)
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() {
                onDisposeEffect()
            }
        }
}

interface DisposableEffectResult {
    fun dispose()
}

private class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null

    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }
}

@Composable
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    val composer = currentComposer
    composer.startGroup(effect.javaClass)
    try {
        val invalid = composer.keysChanged(keys)
        val old = composer.rememberedValue()
        if (invalid || old === Composer.Empty) composer.updateRememberedValue(DisposableEffectImpl(effect))
    } finally {
        composer.endGroup()
    }
}

private class RememberedScope : RememberObserver, CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onRemembered() {}

    override fun onForgotten() {
        cancel()
    }
}

/**
 * Takes no context argument, unlike Compose's rememberCoroutineScope, which accepts one to add to
 * the scope.
 */
@Composable
fun rememberCoroutineScope(): CoroutineScope {
    val composer = currentComposer
    composer.startGroup("rememberCoroutineScope")
    try {
        return composer.cache(false) { RememberedScope() }
    } finally {
        composer.endGroup()
    }
}
