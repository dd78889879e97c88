/*
 * Stand-ins for Google measurement's session pieces: the stored session values (zzhg), the
 * engagement tracker, and a component as HandlerAdapter's session methods reach it.
 */
package app.measurement

import android.os.Looper
import android.os.SystemClock

class SessionState {
    /** A stored boolean. */
    class Flag {
        @Volatile
        private var value = false

        fun get(): Boolean = value

        fun set(value: Boolean) {
            this.value = value
        }
    }

    /** A stored time. */
    class Time {
        @Volatile
        var value = 0L
            private set

        fun record(time: Long) {
            value = time
        }
    }

    /** A stored string. */
    class Text {
        @Volatile
        var value: String? = null

        fun get(): String? = value
    }

    @JvmField val startPending = Flag()
    @JvmField val lastActivity = Time()
    @JvmField val sessionStart = Time()
    @JvmField val referrer = Text()

    /** A session ends after 30 minutes without activity. */
    fun isNewSession(now: Long): Boolean = now - lastActivity.value > SESSION_TIMEOUT_MILLIS

    companion object {
        const val SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L
    }
}

/** Measures engagement from its last reset. */
class SessionTracker {
    @Volatile
    var startedAt = SystemClock.elapsedRealtime()
        private set

    fun reset() {
        startedAt = SystemClock.elapsedRealtime()
    }
}

/** A measurement component: [analytics] is the AnalyticsService it belongs to. */
open class ContextHolder(@JvmField val analytics: Any?) {
    fun checkInit() {
        checkNotNull(analytics) { "Component not created" }
    }

    /** Session work runs on the measurement worker, never on the main thread. */
    fun checkNotMain() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Not running in the worker thread" }
    }
}

/** Holds the current screen and the one about to replace it. */
class StateTracker {
    @JvmField var current: Any? = null
    @JvmField var pending: Any? = null
}
