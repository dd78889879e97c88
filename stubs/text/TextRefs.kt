/* Compose UI's font weights as the app's cards and sheets name them. */
package text

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    val strong: FontWeight = FontWeight.SemiBold
    val regular: FontWeight = FontWeight.Normal
}

/** A font weight as CardContent and ContentLambda hold it; [weight] is the weight itself. */
class WeightRef(val weight: FontWeight) {
    companion object {
        val titleWeight = WeightRef(FontWeight.SemiBold)
        val subtitleWeight = WeightRef(FontWeight.Normal)
        val labelWeight = WeightRef(FontWeight.Medium)
    }
}
