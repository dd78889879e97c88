package compose.support

import m6.A_2

class ContentInvoker(
    private val flag: Boolean,
    private val content: (Any?, Any?) -> Any?,
    private val changed: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as q0.o_2
        // Low bit is always forced on in the value handed on.
        val compositeKeyHash = q0.b_2.y(changed or 1)
        D.f_2.b(flag, content, composer, compositeKeyHash)
        return A_2.a
    }
}
