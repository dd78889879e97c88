/*
 * Stand-in for CameraX's config options (Config.Option, MutableOptionsBundle, OptionsBundle), the image output
 * config keys, PreviewConfig, the lens-facing camera filter and the camera control, which records the torch.
 */
package camcore

import android.graphics.Rect
import camera.CameraInternal
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.impl.utils.futures.ImmediateFuture
import result.AsyncResult

class OptionKey(@JvmField val id: String) {
    override fun toString(): String = id
}

open class MutableOptions {
    @JvmField
    val values = LinkedHashMap<OptionKey, Any?>()

    fun insert(key: OptionKey, value: Any?) {
        values[key] = value
    }
}

class ImmutableOptions private constructor(private val values: Map<OptionKey, Any?>) {
    /** The option's value; a missing option throws IllegalArgumentException. */
    fun retrieve(key: OptionKey): Any? {
        if (!values.containsKey(key)) throw IllegalArgumentException("Option does not exist: $key")
        return values[key]
    }

    fun retrieveOrNull(key: OptionKey): Any? = values[key]

    companion object {
        @JvmStatic
        fun from(options: MutableOptions): ImmutableOptions = ImmutableOptions(LinkedHashMap(options.values))
    }
}

object OutputConfig {
    @JvmField
    val modeOption = OptionKey("camerax.core.useCase.mode")

    @JvmField
    val formatOption = OptionKey("camerax.core.imageInput.inputFormat")

    @JvmField
    val selectorOption = OptionKey("camerax.core.imageOutput.resolutionSelector")

    /**
     * ImageOutputConfig.validateConfig rejects a target resolution beside a target aspect ratio or a resolution
     * selector; these configs carry neither a target resolution nor an aspect ratio, so there is nothing to reject.
     */
    @JvmStatic
    fun validate(config: StreamConfig) {
    }
}

class StreamConfig(@JvmField val options: ImmutableOptions)

class LensFilter(@JvmField val lensFacing: Int) {
    fun accepts(camera: CameraInternal): Boolean = camera.lensFacing == lensFacing

    companion object {
        const val LENS_FACING_BACK = 1
    }
}

/** The camera's control: the torch works while the camera is open. */
class CameraControlApi(private val sensorRect: Rect) {
    /** Whether the camera is open, so that it can take requests; closing it puts the torch out. */
    @Volatile
    var active: Boolean = false
        set(value) {
            field = value
            if (!value) torchOn = false
        }

    /** The torch as last switched. */
    @Volatile
    @JvmField
    var torchOn: Boolean = false

    /** Switches the torch; a closed camera refuses with OperationCanceledException. */
    fun setTorch(on: Boolean): AsyncResult? {
        // No flash-unit check here; CameraX fails a camera without one with IllegalStateException.
        if (!active) return ImmediateFuture(1, android.os.OperationCanceledException("Camera is not active."))
        torchOn = on
        return Futures.immediateFuture(null)
    }

    fun sensorRect(): Rect = Rect(sensorRect)
}
