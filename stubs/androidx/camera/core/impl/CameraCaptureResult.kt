/* Stand-in for CameraX's CameraCaptureResult, TagBundle and the 3A states of CameraCaptureMetaData. */
package androidx.camera.core.impl

import android.hardware.camera2.CaptureResult

interface CameraCaptureResult {
    /** getTagBundle. */
    fun a(): TagBundle

    /** getTimestamp. */
    fun d(): Long

    /** getAfState. */
    fun g(): CameraCaptureMetaData.AfState

    /** getAeState. */
    fun h(): CameraCaptureMetaData.AeState

    /** getFlashState, as the enum's ordinal. */
    fun i(): Int

    /** getCaptureResult. */
    fun j(): CaptureResult?

    /** getAwbState. */
    fun m(): CameraCaptureMetaData.AwbState
}

class TagBundle(@JvmField val tags: Map<String, Any?>) {
    companion object {
        private val EMPTY = TagBundle(emptyMap())

        @JvmStatic
        fun emptyBundle(): TagBundle = EMPTY
    }
}

class CameraCaptureMetaData {
    enum class AfState { UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED }

    enum class AeState { UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED }

    enum class AwbState { UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED }
}
