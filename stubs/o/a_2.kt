/* Stand-in for androidx.arch.core's Function under its R8 name: one input, one output. */
package o

interface a_2 {
    fun apply_2(input: Any?): Any?
}
