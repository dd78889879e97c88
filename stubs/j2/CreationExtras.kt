/* Stand-in for lifecycle-viewmodel's CreationExtras names in this build: the real classes under their R8 names. */
package j2

import androidx.lifecycle.viewmodel.CreationExtras

typealias b_2 = CreationExtras.Key<Any?>
typealias c_2 = CreationExtras
typealias d_2 = CreationExtras

/** CreationExtras.Empty, whose instance R8 named [b]. */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
