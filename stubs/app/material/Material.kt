/*
 * Compose internals that the app's Java composables hold: a shape or font handed through restart
 * lambdas (Decoration), a state a composable factory makes, and the reference count of the views
 * that share window-insets listeners.
 */
package app.material

import android.view.View

open class Decoration

class EmptyState

class AttachTracker(@JvmField val attachListener: View.OnAttachStateChangeListener) {
    @JvmField
    var attachCount = 0
}
