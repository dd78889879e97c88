/*
 * Stand-in for Compose's composition locals: a value looked up through the running composer, with
 * a default for when nothing provides it.
 */
package androidx.compose.runtime

open class CompositionLocal<T>(private val defaultFactory: () -> T) {
    fun defaultValue(): T = defaultFactory()

    val current: T
        get() = currentComposer.consume(this)
}

open class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}

class StaticProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

/** The composition locals in effect at a place in the composition, with their values. */
typealias CompositionLocalMap = Map<CompositionLocal<*>, Any?>

class ProvidedValue<T>(val local: CompositionLocal<T>, val value: T)

/**
 * Takes no mutation policy, unlike Compose, where it defaults to structural equality.
 */
fun <T> compositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory)

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    val composer = currentComposer
    composer.startProviders(values)
    try {
        content()
    } finally {
        composer.endProviders()
    }
}
