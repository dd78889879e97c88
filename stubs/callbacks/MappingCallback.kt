/* Stand-in for the androidx.arch Function lambda ProcessCameraProvider.getInstance maps its CameraX instance with. */
package callbacks

import functions.ValueFunction

class MappingCallback(@JvmField val kind: Int, @JvmField val target: ValueFunction) : ValueFunction {
    override fun apply(input: Any?): Any? = target.apply(input)
}
