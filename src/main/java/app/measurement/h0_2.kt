/*
 * An R8-merged class: the app's Hilt ComponentSupplier h0_2(Application), which builds the singleton
 * component, the activity's SavedStateHandleHolder (X: its CreationExtras) and navigation's
 * NavArgumentBuilder h0_2(10), whose X is its NavArgument.Builder.
 */
package app.measurement

import android.app.Application
import app.analytics.ContextModule
import app.analytics.DisplayConfig
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgument
import androidx.navigation.NavType

class h0_2 : h6.ComponentSupplier {
    @JvmField
    var X: Any? = null

    /** The application, in the ComponentSupplier role. */
    val application: Application?

    constructor(kind: Int) {
        application = null
        if (kind == 10) X = s1_2(kind, 0)
    }

    constructor(application: Application) {
        this.application = application
    }

    /** The SavedStateHandleHolder role: holds the activity's creation extras. */
    constructor(extras: CreationExtras) {
        application = null
        X = extras
    }

    /** The argument's type, in the NavArgumentBuilder role. */
    var type: NavType<*>?
        get() = (X as s1_2).Y as NavType<*>?
        set(value) {
            (X as s1_2).Y = value
        }

    /** The singleton component of the application, in the ComponentSupplier role. */
    override fun get(): Any = DisplayConfig(ContextModule(checkNotNull(application)))

    fun build(): NavArgument = NavArgument(type ?: NavType.StringType)
}
