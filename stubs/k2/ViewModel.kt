/* lifecycle-viewmodel-compose's LocalViewModelStoreOwner under its R8 names. */
package k2

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object a_2 {
    /** LocalViewModelStoreOwner.current. */
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = LocalViewModelStoreOwner.current
}

/** The holder of the view-model store owner local. */
object LocalRegistry {
    @JvmField
    val local = LocalViewModelStoreOwner
}
