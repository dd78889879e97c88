package a

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.features.PaywallHeaderArt

/** Composables R8 merged under this name. */
object a_2 {
    /** PaywallHeaderArt; a null [modifier] is the plain one. */
    @JvmStatic
    fun J(modifier: Modifier?, composer: Composer, changed: Int) = PaywallHeaderArt(modifier ?: Modifier)
}
