/* Stand-ins for Firebase Crashlytics' Settings (with its SessionData and FeatureFlagData) and the SettingsJsonTransform that builds them. */
package com.google.firebase.crashlytics.internal.settings

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import org.json.JSONObject

/**
 * Unlike Crashlytics' Settings, this has no settingsVersion, no cacheDuration and no isExpired
 * check.
 */
data class Settings(
    val expiresAtMillis: Long,
    val sessionData: SessionData,
    val featureFlags: FeatureFlagData,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
) {
    data class SessionData(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)

    data class FeatureFlagData(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
}

interface SettingsJsonTransform {
    fun buildFromJson(currentTimeProvider: CurrentTimeProvider, json: JSONObject): Settings
}
