/*
 * Stand-in for Google measurement's upload side (zzpv): it keeps the upload responses it is given.
 * It stands in pending with AnalyticsService.
 */
package app.measurement

import java.io.IOException

class EventSink(@JvmField val service: AnalyticsService) {
    data class Response(val url: String?, val status: Int, val error: IOException?, val body: ByteArray?)

    @JvmField
    val responses: MutableList<Response> = ArrayList()

    @Synchronized
    fun handleResponse(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: MutableMap<Any?, Any?>?) {
        responses.add(Response(url, status, error, body))
    }

    companion object {
        /** Fails when the database is missing or closed. */
        @JvmStatic
        fun requireOpen(database: Database?) {
            check(database != null && database.open) { "Component not initialized" }
        }
    }
}
