/*
 * Stand-ins for Google measurement's service client (zzls): the remote service interface, the app
 * metadata each call carries, and the client that holds the connection.
 */
package app.measurement

import android.os.RemoteException

interface MeasurementService {
    @Throws(RemoteException::class)
    fun resetData(request: EventRequest)

    @Throws(RemoteException::class)
    fun onAppBackgrounded(request: EventRequest)

    @Throws(RemoteException::class)
    fun setMeasurementEnabled(request: EventRequest)
}

/** The app metadata a service call carries. */
class EventRequest(@JvmField val appId: String?)

/** [service] is null while no service is connected; [analytics] is the AnalyticsService. */
class ServiceConnectionHelper(@JvmField val analytics: Any?, @JvmField var service: MeasurementService?) {
    /** How many calls finished; the real client restarts its idle-disconnect timer here. */
    @Volatile
    var completedCalls = 0
        private set

    fun onCompleted() {
        synchronized(this) { completedCalls++ }
    }
}
