/*
 * Stand-in for Google measurement's event logger (zzli): it sends nothing and keeps what it is
 * given, in order. [host] is the AnalyticsService it belongs to.
 */
package app.measurement

import android.os.Bundle

class AnalyticsClient(@JvmField val host: Any?) {
    data class Event(val origin: String, val name: String, val params: Bundle?, val timestamp: Long)

    data class UserProperty(val origin: String, val name: String, val value: Any?, val timestamp: Long)

    @JvmField
    val events: MutableList<Event> = ArrayList()

    @JvmField
    val userProperties: MutableList<UserProperty> = ArrayList()

    @Synchronized
    fun setUserProperty(timestamp: Long, value: Any?, origin: String, name: String) {
        userProperties.add(UserProperty(origin, name, value, timestamp))
    }

    @Synchronized
    fun logEvent(timestamp: Long, params: Bundle?, origin: String, name: String) {
        events.add(Event(origin, name, params?.let { Bundle(it) }, timestamp))
    }

    fun logEvent(origin: String, name: String, params: Bundle?, userAction: Boolean, checkOrigin: Boolean, timestamp: Long) =
        logEvent(timestamp, params, origin, name)
}
