/* Stand-in for androidx.core's vibration compat helpers: a low tick, and touch attributes. */
package vibration

import android.os.VibrationAttributes
import android.os.VibrationEffect

object VibrationCompat {
    @JvmStatic
    fun addPrimitive(composition: VibrationEffect.Composition): VibrationEffect.Composition =
        composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_LOW_TICK)

    @JvmStatic
    fun newAttributesBuilder(): VibrationAttributes.Builder = VibrationAttributes.Builder()

    @JvmStatic
    fun applyUsage(builder: VibrationAttributes.Builder): VibrationAttributes.Builder =
        builder.setUsage(VibrationAttributes.USAGE_TOUCH)
}
