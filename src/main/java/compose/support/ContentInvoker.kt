package compose.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Composable wrapper that passes its flag and content to D.f_2.b, using the stored changed flags
 * with the lowest bit always set.
 */
class ContentInvoker(
    private val flag: Boolean,
    private val content: (Any?, Any?) -> Any?,
    private val changed: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val compositeKeyHash = updateChangedFlags(changed or 1)
        D.f_2.b(flag, content, composer, compositeKeyHash)
        return Unit
    }
}
