/* Stand-in for Compose UI's TextAlign. */
package androidx.compose.ui.text.style

data class TextAlign(val value: Int) {
    /**
     * Unlike Compose, no Justify or Unspecified value is defined here.
     */
    companion object {
        val Left = TextAlign(1)
        val Right = TextAlign(2)
        val Center = TextAlign(3)
        val Start = TextAlign(5)
        val End = TextAlign(6)
    }
}

enum class TextOverflow { Clip, Ellipsis, Visible }
