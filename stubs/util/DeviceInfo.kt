/*
 * Stand-in for the Google Mobile Ads SDK's utility singletons that app.settings.Dependencies
 * builds: the device-info helpers by API level, and the event, signal, impression and tracker
 * helpers and ad config state.
 */
package util

open class DeviceInfo

open class ApiLevel28DeviceInfo : DeviceInfo()

open class ApiLevel30DeviceInfo : ApiLevel28DeviceInfo()

class EventBuffer

class TrackerFactory

class SignalCollector

class ImpressionWriter

class AdConfigState {
    @JvmField
    var isScsm = false

    @JvmField
    var roundedCornerRadius = 0f
}
