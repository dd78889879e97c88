/* Stand-in for the androidx.arch.core Function lambda ProcessCameraProvider.getInstance maps its CameraX instance with. */
package callbacks

import androidx.arch.core.util.Function

class MappingCallback(@JvmField val kind: Int, @JvmField val target: Function<Any?, Any?>) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = target.apply(input)
}
