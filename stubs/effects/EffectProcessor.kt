/* Stand-in for CameraX's DualSurfaceProcessor: runs its work on its GL executor. */
package effects

import java.util.concurrent.Executor

class EffectProcessor(@JvmField val executor: Executor) {
    fun submit(task: Runnable, onRejected: Any?) {
        // onRejected is never called, so a rejected execute throws out of submit.
        executor.execute(task)
    }
}
