/* Stand-in for the Google Mobile Ads SDK's overlay state of an ad web view; events it reports are kept in order. */
package overlay

class OverlayHandler {
    @JvmField
    var overlayId: String? = null

    @JvmField
    var overlayDetails: Any? = null

    @JvmField
    var overlayOpen = false

    @JvmField
    val events = ArrayList<Pair<String, Map<*, *>>>()

    fun reportEvent(name: String, params: Map<*, *>) {
        events.add(name to params)
    }
}
