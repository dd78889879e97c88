/* Stand-ins for a listener that DispatchAdapter forwards to two others (library not identified) and its event type. */
package notices

interface Notice

interface NoticeListener {
    fun notifyBoth(event: Notice)
}
