package featurelist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.features.TwoColumnFeatures

/** The paywall's feature list: [TwoColumnFeatures], in the shape the paywall code calls. */
@Composable
fun FeatureList(modifier: Modifier, composer: Composer, changed: Int) = TwoColumnFeatures(modifier)
