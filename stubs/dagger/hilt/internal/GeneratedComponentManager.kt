/* Stand-in for Hilt's GeneratedComponentManager: b() is generatedComponent(), the component it holds. */
package dagger.hilt.internal

interface GeneratedComponentManager {
    fun b(): Any?
}
