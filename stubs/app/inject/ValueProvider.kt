/* Stand-in for javax.inject.Provider (dagger.internal.Provider) under the name the generated providers implement. */
package app.inject

interface ValueProvider {
    fun get(): Any
}
