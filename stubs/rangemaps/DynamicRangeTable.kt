/* Stand-in for CameraX's DynamicRangeConversions: camera2 dynamic-range profiles to DynamicRange. */
package rangemaps

import android.hardware.camera2.params.DynamicRangeProfiles
import camera.DynamicRangeValue

/**
 * Only this map is here, while CameraX's class also maps a DynamicRange back to a supported
 * profile.
 */
object DynamicRangeTable {
    @JvmField
    val byProfile: Map<Long, DynamicRangeValue> = mapOf(
        DynamicRangeProfiles.STANDARD to DynamicRangeValue(1, 8),
        DynamicRangeProfiles.HLG10 to DynamicRangeValue(3, 10),
        DynamicRangeProfiles.HDR10 to DynamicRangeValue(4, 10),
        DynamicRangeProfiles.HDR10_PLUS to DynamicRangeValue(5, 10),
        DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM to DynamicRangeValue(6, 10),
        DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO to DynamicRangeValue(6, 10),
        DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF to DynamicRangeValue(6, 10),
        DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO to DynamicRangeValue(6, 10),
        DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM to DynamicRangeValue(6, 8),
        DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO to DynamicRangeValue(6, 8),
        DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF to DynamicRangeValue(6, 8),
        DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF_PO to DynamicRangeValue(6, 8)
    )
}
