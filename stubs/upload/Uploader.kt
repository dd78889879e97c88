/*
 * Stand-ins for datatransport's Uploader (its event store and client-health store, one SQLite
 * store in the real library) and, in the same package, CameraX's no-op fallback runnable
 * (SimpleAction(1)), which DefaultSurfaceProcessor passes when nothing must happen on failure.
 */
package upload

import persistence.EventStore

class Uploader(@JvmField val store: EventStore, @JvmField val metricsStore: EventStore)

class SimpleAction(@JvmField val kind: Int) : Runnable {
    override fun run() {}
}
