/*
 * Stand-in for Firebase Analytics' FirebaseAnalytics: it sends nothing, and keeps the events and
 * user properties it is given, in order, for a test to read. Field [a] is the measurement client
 * (AppMeasurementSdk) that runs the setUserId task.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.internal.measurement.Z_2
import com.google.android.gms.internal.measurement.l0

class FirebaseAnalytics private constructor(private val context: Context) {
    /** One logged event: its name and a copy of its parameters. */
    data class Event(val name: String, val params: Bundle?)

    @JvmField
    val a = l0()

    private val loggedEvents = ArrayList<Event>()
    private val userPropertyList = ArrayList<Pair<String, String?>>()

    /** The events logged so far, oldest first. */
    val events: List<Event> get() = synchronized(this) { ArrayList(loggedEvents) }

    /** The user properties set so far (name, value), oldest first. */
    val userProperties: List<Pair<String, String?>> get() = synchronized(this) { ArrayList(userPropertyList) }

    fun logEvent(name: String, params: Bundle?) {
        synchronized(this) { loggedEvents.add(Event(name, params?.let { Bundle(it) })) }
    }

    fun setUserId(id: String?) {
        a.b(Z_2(a, id, 0))
    }

    fun setUserProperty(name: String, value: String?) {
        synchronized(this) { userPropertyList.add(name to value) }
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        /** One instance per process, that is per application context. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics {
            val app = context.applicationContext ?: context
            synchronized(this) {
                val current = instance
                // Another application context gets a new instance here; Firebase Analytics keeps
                // its first one.
                if (current != null && current.context === app) return current
                return FirebaseAnalytics(app).also { instance = it }
            }
        }
    }
}
