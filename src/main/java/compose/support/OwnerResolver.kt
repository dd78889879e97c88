/*
 * Finds the OnBackPressedDispatcherOwner for the current composition, trying the composition local
 * first, then the owner tag on the hosting view and its ancestors, and last the context chain. The
 * first source that yields an owner wins; if none does, null is returned. Every branch brackets
 * its work with a distinct S key and a matching p(false) on the composer.
 */
package compose.support

import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import androidx.activity.OnBackPressedDispatcherOwner


import androidx.compose.runtime.Composer
import androidx.compose.runtime.compositionLocalOf
import com.alreno.dalledor.R

object OwnerResolver {

    @JvmField
    val OwnerLocal = compositionLocalOf<Any?>(UuidFactory.NO_OWNER)

    @JvmStatic
    fun resolveOwner(composer: Composer): OnBackPressedDispatcherOwner? {
        // 1. Try to get from CompositionLocal (fastest: no view-tree traversal)
        var owner = composer.k(OwnerLocal) as OnBackPressedDispatcherOwner?
        if (owner == null) {
            composer.S(544166745)
            // 2. Walk the view hierarchy looking for the owner tag
            var view: View? = composer.k(AndroidCompositionLocals_androidKt.f) as View
            // Climbs one parent per pass; a parent that is not a View, such as the root of the
            // hierarchy, ends the walk with owner null.
            while (true) {
                if (view != null) {
                    // View tag that holds the owner
                    val tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
                    owner = tag as? OnBackPressedDispatcherOwner
                    if (owner == null) {
                        val parent = view.parent
                        view = parent as? View
                        continue
                    }
                } else {
                    owner = null
                }
                composer.p(false)
                break
            }
        } else {
            composer.S(544164296)
            composer.p(false)
        }
        if (owner == null) {
            composer.S(544168748)
            // 3. Walk the Android Context chain looking for the owner
            var found: Context? = null
            var context = composer.k(AndroidCompositionLocals_androidKt.b) as Context?
            while (context is ContextWrapper) {
                if (context is OnBackPressedDispatcherOwner) {
                    found = context
                    break
                }
                context = context.baseContext
            }
            val fromContext = found as OnBackPressedDispatcherOwner?
            composer.p(false)
            return fromContext
        }
        composer.S(544164377)
        composer.p(false)
        return owner
    }
}
