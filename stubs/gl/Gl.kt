/* Stand-in for CameraX's OpenGL checks and the renderer's input formats. */
package gl

import java.util.concurrent.atomic.AtomicBoolean

object GlChecks {
    @JvmStatic
    fun checkState(state: AtomicBoolean, expected: Boolean) {
        check(state.get() == expected) { if (expected) "OpenGlRenderer is not initialized" else "OpenGlRenderer is already initialized" }
    }

    @JvmStatic
    fun checkThread(thread: Thread) {
        check(Thread.currentThread() === thread) { "Method call must be called on the GL thread." }
    }
}

enum class InputFormat { UNKNOWN, DEFAULT, YUV }
