/*
 * Builds a lens selector and two camera use cases once, then binds them to a lifecycle and
 * switches the torch. The constructor measures the window and builds one resolution preference,
 * which both the stream and the frame outputs receive. bindCamera waits for the process camera
 * provider, releases whatever was bound, binds both use cases together and stores the result in
 * boundCamera. enableTorch reads that field, so it has no effect on the camera until a bind has
 * succeeded.
 */
package app.compose

import adapters.FunctionAdapter
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.Display
import android.view.WindowManager
import android.view.WindowMetrics
import androidx.lifecycle.LifecycleOwner
import androidx.tracing.Trace
import app.camera.internal.DispatchAdapter
import callbacks.MappingCallback
import camcore.CameraControlApi
import camcore.ImmutableOptions
import camcore.LensFilter
import camcore.MutableOptions
import camcore.OptionKey
import camcore.OutputConfig
import camcore.StreamConfig
import androidx.camera.core.CameraX
import camera.CameraUseCase
import camera.ConfigBuilder
import camera.FrameOutput
import camera.LensSelector
import camera.StreamOutput
import cameraprovider.BoundCamera
import cameraprovider.ConfigureStep
import androidx.camera.lifecycle.ProcessCameraProvider
import capture.UseCaseBuilder
import common.CancelHandler
import concurrent.FutureValues
import concurrent.SameThreadExecutor
import concurrent.SettableResult
import executors.MainExecutors
import future.ResumeListener
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.LinkedHashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.suspendCancellableCoroutine
import platform.MainThreadExecutor
import resolution.AspectStrategy
import resolution.ResolutionPreference
import resolution.SizeStrategy
import support.UiHelpers

/**
 * Binds two camera use cases, sized to the current window, to a lifecycle and controls the torch.
 */
class CameraController(context: Context) {
    /**
     * Null until bindCamera finishes a bind; enableTorch skips the camera call while it is null.
     */
    @JvmField var boundCamera: BoundCamera? = null
    /**
     * Set before the torch call, so it holds the requested state even when no camera is bound.
     */
    @JvmField var torchEnabled: Boolean = false
    @JvmField val context: Context = context
    @JvmField val cameraSelector: LensSelector
    @JvmField val streamOutput: StreamOutput
    @JvmField val frameOutput: FrameOutput
    /**
     * Returns the same object as frameOutput.
     */
    val imageCapture: FrameOutput get() = frameOutput

    init {
        val strategy: AspectStrategy = AspectStrategy.defaultStrategy
        val size: Size
        // Before API 30 the size is the default display's real metrics, or the system resources'
        // metrics when there is no default display; from API 30 on it is the bounds of the current
        // window.
        if (Build.VERSION.SDK_INT < 30) {
            val defaultDisplay: Display? = context.getSystemService(WindowManager::class.java)!!.defaultDisplay
            val metrics: DisplayMetrics
            if (defaultDisplay != null) {
                metrics = DisplayMetrics()
                defaultDisplay.getRealMetrics(metrics)
            } else {
                metrics = Resources.getSystem().displayMetrics
            }
            val widthPixels = metrics.widthPixels
            val heightPixels = metrics.heightPixels
            size = Size(widthPixels, heightPixels)
        } else {
            val currentWindowMetrics: WindowMetrics =
                context.getSystemService(WindowManager::class.java)!!.currentWindowMetrics
            val width = currentWindowMetrics.bounds.width()
            val height = currentWindowMetrics.bounds.height()
            size = Size(width, height)
        }
        val sizeStrategy = SizeStrategy()
        sizeStrategy.size = size
        sizeStrategy.rule = 1
        // This one preference, pairing the default aspect strategy with the window-sized strategy,
        // goes into both use cases below, so the stream and frame outputs ask for the same target
        // size.
        val preference = ResolutionPreference(strategy, sizeStrategy, 0)
        // The LinkedHashSet keeps insertion order; the selector receives exactly one lens filter.
        val filters = LinkedHashSet<Any?>()
        filters.add(LensFilter(1))
        cameraSelector = LensSelector(filters)
        val streamBuilder = ConfigBuilder(1)
        // modeOption and selectorOption are reused later for the frame builder.
        val modeOption: OptionKey = OutputConfig.modeOption
        val streamOptions: MutableOptions = streamBuilder.options
        streamOptions.insert(modeOption, 0)
        streamOptions.insert(OutputConfig.formatOption, 0)
        val selectorOption: OptionKey = OutputConfig.selectorOption
        streamOptions.insert(selectorOption, preference)
        // The stream options become a StreamConfig, which must pass OutputConfig.validate before
        // the stream output is created from it.
        val streamConfig = StreamConfig(ImmutableOptions.from(streamOptions))
        OutputConfig.validate(streamConfig)
        val stream = StreamOutput(streamConfig)
        stream.executor = StreamOutput.defaultExecutor
        streamOutput = stream
        // The frame output gets the same mode value and resolution preference but, unlike the
        // stream, no format option, and its builder creates it.
        val frameBuilder = UseCaseBuilder(2)
        val frameOptions: MutableOptions = frameBuilder.options
        frameOptions.insert(modeOption, 0)
        frameOptions.insert(selectorOption, preference)
        frameOutput = frameBuilder.build()
    }

    /**
     * Suspends until the provider is ready, then replaces everything bound with streamOutput and
     * frameOutput on lifecycleOwner and stores the bound camera. If any step throws, boundCamera
     * keeps its previous value.
     */
    suspend fun bindCamera(lifecycleOwner: LifecycleOwner) {
        val holder = ProcessCameraProvider.instance
        // Initialisation starts at most once per holder: under its lock the first caller creates a
        // CameraX runtime and stores the future, and later callers reuse the stored future.
        val initFuture: SettableResult = synchronized(holder.lock) {
            var pending = holder.initFuture
            if (pending == null) {
                val cameraRuntime = CameraX(context)
                pending = CallbackToFutureAdapter.getFuture(DispatchAdapter(5, holder, cameraRuntime))
                holder.initFuture = pending
            }
            pending
        }
        val configureStep = ConfigureStep(context, 0)
        val mapping = MappingCallback(10, configureStep)
        val executor: MainThreadExecutor = MainExecutors.main()
        // When initialisation completes, the configure step runs on the main executor; the value
        // of the chained future is cast to the provider below.
        val chained: FutureChain = Futures.transformAsync(initFuture, FunctionAdapter(6, mapping), executor)
        // A future that is already done is read without suspending; otherwise the coroutine
        // suspends until the listener resumes it, and cancelling the coroutine hands the future to
        // the cancel handler.
        val providerResult: Any? = if (chained.delegate.isDone) {
            try {
                FutureValues.getDone(chained)
            } catch (e1: ExecutionException) {
                // The ExecutionException is unwrapped, so the caller sees the failure from
                // initialisation or configuration itself.
                throw e1.cause!!
            }
        } else {
            suspendCancellableCoroutine<Any?> { continuation ->
                chained.addListener(ResumeListener(2, chained, continuation), SameThreadExecutor.INSTANCE)
                continuation.invokeOnCancellation(CancelHandler(2, chained))
            }
        }
        val provider = providerResult as ProcessCameraProvider

        // Everything bound earlier is released first, so repeated calls replace the use cases
        // instead of adding to them; operating mode 0 is set before the release.
        Trace.beginSection("CX:unbindAll")
        try {
            UiHelpers.checkMainThread()
            provider.setCameraOperatingMode(0)
            provider.cameraRepository.releaseAll()
        } finally {
            Trace.endSection()
        }

        val selector = cameraSelector
        val useCases = arrayOf<CameraUseCase>(streamOutput, frameOutput)
        Trace.beginSection("CX:bindToLifecycle")
        val camera: BoundCamera = try {
            // cameraMode stays 0 when the provider has no runtime, while a runtime without a
            // backend throws.
            var cameraMode = 0
            val cameraRuntime = provider.runtime
            if (cameraRuntime != null) {
                val backend = cameraRuntime.backend
                    ?: throw IllegalStateException("CameraX not initialized yet.")
                cameraMode = backend.coordinator.cameraMode
            }
            // Mode 2 is rejected; otherwise mode 1 is set and both use cases are bound in one
            // call.
            if (cameraMode == 2) {
                throw UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first")
            }
            provider.setCameraOperatingMode(1)
            provider.bind(lifecycleOwner, selector, *useCases)
        } finally {
            Trace.endSection()
        }
        // Reached only when the bind returned, since an exception from the block above propagates
        // after endSection runs.
        boundCamera = camera
    }

    /**
     * Returns at once; onComplete runs later, when the torch result completes. With no bound
     * camera or no control holder, only torchEnabled changes.
     */
    fun enableTorch(enabled: Boolean, onComplete: () -> Any?) {
        torchEnabled = enabled
        try {
            val current = boundCamera
            if (current != null) {
                val controlHolder = current.adapter.controlHolder
                if (controlHolder != null) {
                    val torchResult = (controlHolder.control as CameraControlApi).setTorch(enabled)
                    if (torchResult != null) {
                        // onComplete runs only when a torch result is returned, and it runs on the
                        // callback executor.
                        torchResult.addListener(DispatchRunnable(onComplete, 0), callbackExecutor)
                    }
                }
            }
        } catch (e1: Exception) {
        }
    }

    companion object {
        /** The one worker thread that the torch and photo callbacks run on. */
        @JvmField val callbackExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    }
}
