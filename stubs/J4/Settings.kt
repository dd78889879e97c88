/*
 * Stand-ins for Firebase Crashlytics' settings under their R8 names: a_2 FeatureFlagData, b_2
 * Settings, d_2 the JSON transform that builds them (SettingsJsonTransform).
 */
package J4

import L2.m_2
import org.json.JSONObject

data class a_2(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)

data class b_2(
    val expiresAtMillis: Long,
    val sessionData: m_2,
    val featureFlags: a_2,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)

interface d_2 {
    fun e(provider: x4.b_2, json: JSONObject): b_2
}
