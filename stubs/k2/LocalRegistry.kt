/* Stand-in for lifecycle-viewmodel-compose's holder of the LocalViewModelStoreOwner local, under its decompiled name. */
package k2

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object LocalRegistry {
    @JvmField
    val local = LocalViewModelStoreOwner
}
