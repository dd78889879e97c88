/*
 * Stand-in for androidx.startup's Initializer and StartupException. UnhandledOutcomeException serves
 * both as StartupException and as Kotlin's NoWhenBranchMatchedException, so it has both constructors.
 */
package app.startup

import android.content.Context

/** A component that AppInitializer creates at start, after the components it depends on. */
interface Initializer<T> {
    fun create(context: Context): T

    fun dependencies(): List<Class<out Initializer<*>>>
}

class UnhandledOutcomeException : RuntimeException {
    constructor() : super()

    constructor(cause: Throwable) : super(cause)
}
