/*
 * Exposes a saved-state registry owner local, taken from Compose UI by reflection where possible.
 */
package app.ui.platform

import androidx.savedstate.SavedStateRegistryOwner
import androidx.compose.runtime.StaticProvidableCompositionLocal

object PlatformLocals {

    // Reuses the local exposed by Compose UI unless its getter is deprecated
    val localSavedStateRegistryOwner: androidx.compose.runtime.ProvidableCompositionLocal<*> =
        runCatching {
            val clazz = SavedStateRegistryOwner::class.java.classLoader!!.loadClass(
                "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
            )
            val method = clazz.getMethod("getLocalSavedStateRegistryOwner")
            if (method.annotations.any { it is Deprecated }) {
                null
            } else {
                method.invoke(null) as? androidx.compose.runtime.ProvidableCompositionLocal<*>
            }
        }.getOrNull() ?: StaticProvidableCompositionLocal(PlatformLocalFactory(0))

}
