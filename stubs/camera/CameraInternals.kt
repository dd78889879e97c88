/*
 * Stand-in for CameraX internals that the camera lambda classes name: the renderer-init and screen-flash
 * runnables, DeferrableSurface and its closed-surface error, the observable's value and observer, the permission
 * outcome, CaptureConfig with its JPEG quality and rotation options, the stream-sharing camera, PreviewView's
 * listeners, camera2's zoom provider and DynamicRange.
 */
package camera

import camcore.ImmutableOptions
import camcore.OptionKey
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

/** Runs a renderer's or a screen flash's start and completes [completer] when it is done. */
class BoundRunnable private constructor(
    @JvmField val target: Any,
    @JvmField val argument: Any?,
    @JvmField val completer: Completer,
    @JvmField val kind: Int
) : Runnable {
    constructor(processor: Any, settings: core.RendererSettings, completer: Completer) : this(processor, settings, completer, 0)

    constructor(flash: session.ScreenFlashControl, reference: java.util.concurrent.atomic.AtomicReference<*>, completer: Completer, kind: Int) :
        this(flash as Any, reference, completer, kind)

    /**
     * Completes at once with null and never touches its target, unlike the CameraX runnables,
     * which run the renderer's or flash's start first and can fail the completer.
     */
    override fun run() {
        completer.set(null)
    }
}

/** DeferrableSurface. */
open class CalibrationItem

class ClosedSurfaceException(message: String?, @JvmField val surface: CalibrationItem) : Exception(message)

/** A value an observable passes to its observers. */
interface LevelMode

/** Observable.Observer. */
interface LevelModeListener {
    fun forward(mode: LevelMode)
}

/** What a capture session waits on before it goes on. */
interface PermissionOutcome {
    fun resolve()
}

/** CaptureConfig. */
class ToggleItemOff(@JvmField val options: ImmutableOptions) {
    companion object {
        @JvmField
        val QUALITY_OPTION = OptionKey("camerax.core.captureConfig.jpegQuality")

        @JvmField
        val ROTATION_OPTION = OptionKey("camerax.core.captureConfig.rotation")
    }
}

/** StreamSharing's virtual camera: the holder of its capture pipeline. */
class VerticalLevelData(@JvmField val pipelineHolder: Any?)

/** PreviewView's transformation-info and surface listeners, with what they were built around. */
class ViewListener(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int)

/** camera2's zoom implementation. */
interface ZoomProvider {
    fun getMaxZoom(): Float
    fun getMinZoom(): Float
}

/** DynamicRange: an encoding (1 SDR, 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision) and a bit depth. */
class DynamicRangeValue(@JvmField val encoding: Int, @JvmField val bitDepth: Int) {
    override fun equals(other: Any?): Boolean = other is DynamicRangeValue && other.encoding == encoding && other.bitDepth == bitDepth
    override fun hashCode(): Int = encoding * 31 + bitDepth
    override fun toString(): String = "DynamicRange@$encoding/$bitDepth"
}
