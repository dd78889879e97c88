/* Stand-in for CameraX's DefaultSurfaceProcessor (with its GL renderer state), its snapshot request and the surface-result consumer. */
package render

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import gl.InputFormat
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** The surface processor: runs its work on its GL thread, here the caller's executor. */
class RenderProcessor(@JvmField val executor: Executor) {
    @JvmField
    val renderState = RenderState()

    /** Runs [task] on the GL executor; [onRejected] is the action for a processor that was released. */
    fun submit(task: Runnable, onRejected: Any?) {
        // onRejected is never run here.
        executor.execute(task)
    }

    fun snapshot(quality: Int, rotation: Int, completer: Completer) {
        // Completes at once with null; CameraX's processor takes the snapshot first.
        executor.execute { completer.set(null) }
    }

    class RenderState {
        @JvmField
        val initialized = AtomicBoolean(false)

        @JvmField
        var glThread: Thread? = null

        @JvmField
        var inputFormat: InputFormat = InputFormat.DEFAULT

        @JvmField
        var programConfig: Any? = null

        /** Rebuilds the shader programs for the current input format. */
        fun recreatePrograms(config: Any?) {
            programConfig = config
        }
    }
}

/** A snapshot of the processor's output, complete when taken. */
class PictureRequest(@JvmField val processor: RenderProcessor, @JvmField val quality: Int, @JvmField val rotation: Int) : CallbackToFutureAdapter.Resolver {
    override fun attachCompleter(completer: Completer): Any? {
        processor.snapshot(quality, rotation, completer)
        return "DefaultSurfaceProcessor#snapshot"
    }
}

/** Hears a surface request's result and completes [completer]. */
class CompleterConsumer(@JvmField val kind: Int, @JvmField val completer: Completer) {
    fun accept(result: Any?) {
        completer.set(null)
    }
}
