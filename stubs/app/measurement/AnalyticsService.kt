/*
 * Stand-in for Google measurement's service root (zzhy): it owns the components the measurement
 * files reach through it.
 */
package app.measurement

import android.content.Context
import com.google.android.gms.common.util.Clock
import com.google.android.gms.common.util.DefaultClock

class AnalyticsService(@JvmField val context: Context) {
    @JvmField val settings = MeasurementSettings()
    @JvmField val logger = ServiceLogger()
    @JvmField val consentConfig = ConsentConfig(logger.error)
    @JvmField val session = SessionState()
    @JvmField val clock: Clock = DefaultClock.getInstance()
    @JvmField val client = AnalyticsClient(this)

    private val sessionTracker = SessionTracker()

    @JvmField
    @Volatile
    var initialized = true

    fun isInitialized(): Boolean = initialized

    fun getSessionTracker(): SessionTracker = sessionTracker

    companion object {
        /** Fails when a component the caller needs was never created. */
        @JvmStatic
        fun checkInitialized(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }

        @JvmStatic
        fun checkLoggerReady(logger: ServiceLogger?) = checkInitialized(logger)

        @JvmStatic
        fun checkSessionReady(session: SessionState?) = checkInitialized(session)

        @JvmStatic
        fun checkClientReady(client: AnalyticsClient?) = checkInitialized(client)

        @JvmStatic
        fun ensureInitialized(config: ConsentConfig?) = checkInitialized(config)
    }
}
