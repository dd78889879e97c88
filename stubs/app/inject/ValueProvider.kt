/* Stand-in for javax.inject.Provider (dagger.internal.Provider), which the generated providers implement. */
package app.inject

interface ValueProvider {
    fun get(): Any
}
