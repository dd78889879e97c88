/* Stand-in for CameraX's CameraCaptureResult, TagBundle and the 3A states. */
package B

import android.hardware.camera2.CaptureResult

/** CameraCaptureResult. */
interface p_2 {
    /** getTagBundle. */
    fun a(): G0_2

    /** getTimestamp. */
    fun d(): Long

    /** getAfState. */
    fun g(): m_2

    /** getAeState. */
    fun h(): o_2

    /** getFlashState, as the enum's ordinal. */
    fun i(): Int

    fun j(): CaptureResult?

    /** getAwbState. */
    fun m(): n_2
}

/** TagBundle; [b] is the empty one. */
class G0_2(@JvmField val tags: Map<String, Any?>) {
    companion object {
        @JvmField
        val b = G0_2(emptyMap())
    }
}

enum class m_2 { UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED }

enum class o_2 { UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED }

enum class n_2 { UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED }
