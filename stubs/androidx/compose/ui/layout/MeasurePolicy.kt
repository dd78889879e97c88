/* Stand-in for Compose UI's MeasurePolicy: nothing is measured, so a policy only tells its node what kind of layout it is. */
package androidx.compose.ui.layout

open class MeasurePolicy(val kind: String) {
    override fun toString() = kind
}
