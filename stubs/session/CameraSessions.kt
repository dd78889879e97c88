/* Stand-in for CameraX camera2 capture-session pieces: the screen-flash control, a session's opener and the synchronized session. */
package session

import result.AsyncResult
import concurrent.SettableResult
import java.util.concurrent.Executor

class ScreenFlashControl(@JvmField val executor: Executor)

/** Opens a session: its completion is done once it has started. */
class SessionRunner {
    private val started = SettableResult()

    fun start() {
        started.set(null)
    }

    fun completion(): AsyncResult = started
}

class SyncSession {
    override fun toString(): String = "SynchronizedCaptureSession@" + Integer.toHexString(hashCode())
}
