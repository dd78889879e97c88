/*
 * Stand-in for lifecycle-viewmodel's default factory under its R8 name: it makes a view model with
 * the class's no-argument constructor.
 */
package l2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object b_2 {
    @JvmField
    val a_3: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
            modelClass.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    }
}
