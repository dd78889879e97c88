/* Stand-in for Hilt's GeneratedComponentManager under its R8 name: b() is generatedComponent(). */
package j6

interface b_2 {
    fun b(): Any?
}
