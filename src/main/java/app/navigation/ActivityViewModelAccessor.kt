package app.navigation

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

/** Supplies the activity's view model factory, store or creation extras, chosen by [accessorIndex]. */
internal class ActivityViewModelAccessor(private val activity: ComponentActivity, private val accessorIndex: Int) :
    Lambda<Any>(0),
    Function0<Any> {
    /**
     * The result is untyped, so callers must cast it to the member they asked for.
     */
    override fun invoke(): Any {
        // Index 0 gives the factory, 1 the store, and any other index the creation extras.
        when(accessorIndex){
            0 -> {
                return activity.defaultViewModelProviderFactory
            }
            1 -> {
                return activity.viewModelStore
            }
            else -> {
                return  activity.defaultViewModelCreationExtras
            }
        }
    }
}
