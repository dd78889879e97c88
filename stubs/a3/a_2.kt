/* Compose UI's clip and lifecycle-viewmodel-compose's viewModel() under their R8 names. */
package a3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

object a_2 {
    @JvmStatic
    fun O(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** viewModel(modelClass, owner, factory, extras). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e0(modelClass: Class<*>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer): ViewModel =
        viewModel((modelClass as Class<ViewModel>).kotlin, owner, factory, extras)
}
