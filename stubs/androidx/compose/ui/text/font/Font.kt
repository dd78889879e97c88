/* Stand-in for Compose UI fonts: a weight and a family named by its font file. */
package androidx.compose.ui.text.font

data class FontWeight(val weight: Int) {
    companion object {
        val W200 = FontWeight(200)
        val W400 = FontWeight(400)
        val W500 = FontWeight(500)
        val W600 = FontWeight(600)
        val W700 = FontWeight(700)
        val Normal = W400
        val Medium = W500
        val SemiBold = W600
        val Bold = W700
    }
}

class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal)

class FontFamily(val fonts: List<Font>) {
    companion object {
        val Default = FontFamily(emptyList())
    }
}

fun FontFamily(vararg fonts: Font): FontFamily = FontFamily(fonts.toList())
