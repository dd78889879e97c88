/* Stand-in for Hilt's SavedStateHandleHolder: it holds the activity's creation extras, [X]. */
package dagger.hilt.android.internal.managers

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Unlike Hilt's holder, this one never makes a SavedStateHandle.
 */
class SavedStateHandleHolder(extras: CreationExtras) {
    @JvmField
    var X: Any? = extras
}
