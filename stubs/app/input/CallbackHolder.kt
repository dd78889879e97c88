/* Stand-in for a list of callbacks that a disposable effect removes its callback from. */
package app.input

class CallbackHolder {
    @JvmField
    val callbacks: MutableList<Any?> = ArrayList()
}
