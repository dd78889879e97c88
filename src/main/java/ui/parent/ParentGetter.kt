/*
 * Maps a view parent to its own parent, one step up the view hierarchy.
 */
package ui.parent

import android.view.ViewParent

object ParentGetter : (ViewParent) -> ViewParent? {
    override fun invoke(view: ViewParent): ViewParent? = view.parent
}
