/*
 * One class serves as many unrelated callbacks. The constructor stores an integer kind and two
 * untyped objects. Each interface method casts those objects to the types its kind expects, then
 * either does the work itself or hands it on. The work covers loading and deleting stored events,
 * checking capture-session surfaces, starting futures for renderer, camera, surface and
 * screen-flash work, traced component creation, device attribute strings, and forwarding mode and
 * notice events. The casts are unchecked, so a mismatched kind and object pair fails with
 * ClassCastException only when the method runs. The methods share nothing beyond the three
 * constructor values.
 */
package app.camera.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.os.Trace
import android.view.Surface
import camera.BoundRunnable
import camera.CalibrationItem
import camera.ClosedSurfaceException
import camera.LevelMode
import camera.LevelModeListener
import camera.PermissionOutcome
import camera.ToggleItemOff
import camera.VerticalLevelData
import capture.CaptureStage
import com.google.firebase.FirebaseCommonRegistrar
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import completion.CompletionTarget
import androidx.camera.core.CameraX
import core.CaptureModeInfo
import core.CaptureModeListener
import core.InitAttempt
import core.ModeChange
import core.RendererSettings
import androidx.camera.core.SurfaceRequest
import effects.EffectProcessor
import functions.InitFunction
import futures.AsyncTransform
import futures.ChainCallback
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.impl.utils.futures.ImmediateFuture
import futures.TimeoutTask
import gl.GlChecks
import gl.InputFormat
import logging.Logger
import metrics.LossReason
import model.Priority
import notices.Notice
import notices.NoticeListener
import persistence.DatabaseFunction
import persistence.EventStore
import persistence.MetadataEntry
import persistence.StoredEvent
import preview.TextureViewHost
import androidx.camera.lifecycle.ProcessCameraProvider
import render.CompleterConsumer
import render.PictureRequest
import render.RenderProcessor
import result.AsyncResult
import com.google.firebase.components.ComponentContainer
import session.ScreenFlashControl
import session.SessionRunner
import session.SyncSession
import sync.DatabaseWork
import threads.ExecutorSource
import transport.AttributeExtractor
import transport.EventContext
import upload.SimpleAction
import upload.Uploader
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import versions.VersionEntry
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** Small callback holder: [kind] selects what each interface method does with [primary] and [secondary]. */
class DispatchAdapter(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
) : LevelModeListener, CaptureModeListener, CallbackToFutureAdapter.Resolver, AsyncTransform, ComponentFactory, DatabaseWork, DatabaseFunction, NoticeListener {

    /**
     * Fixes kind 2, so attachCompleter takes its RenderProcessor branch with these settings.
     */
    constructor(processor: RenderProcessor, settings: RendererSettings) : this(2, processor, settings) {
        val map: Map<*, *> = Collections.EMPTY_MAP
    }

    /**
     * Fixes kind 3, so attachCompleter takes its EffectProcessor branch with these settings.
     */
    constructor(processor: EffectProcessor, settings: RendererSettings) : this(3, processor, settings) {
        val map: Map<*, *> = Collections.EMPTY_MAP
    }

    // Loads events for the context, tops the batch up from the other priorities, then attaches stored metadata.
    override fun runOnDatabase(o: Any?): Any? {
        val db = o as SQLiteDatabase
        val store = primary as EventStore
        val config = store.config
        val limit = config.loadBatchSize
        val input = secondary as EventContext
        // The context's own priority is loaded first and may fill the whole batch by itself.
        val sorted = store.loadEvents(db, input, limit)
        // Other priorities are asked in enum order for the slots that are left. For example, with
        // a batch size of 50 and 30 loaded, the next priority is asked for 20. If it returns 20,
        // remaining becomes 0 and the loop breaks.
        for (other in Priority.values()) {
            if (other == input.priority) continue
            val remaining = config.loadBatchSize - sorted.size
            if (remaining <= 0) break
            sorted.addAll(store.loadEvents(db, input.withPriority(other), remaining))
        }
        // Maps each event id to its metadata. A HashSet collapses entries that MetadataEntry's
        // equals treats as the same.
        val idToEvent = HashMap<Long, MutableSet<MetadataEntry>>()
        run {
            // Builds the selection by joining the numeric ids with commas, so ids 4, 7 and 9 give
            // "event_id IN (4,7,9)".
            val sb = StringBuilder("event_id IN (")
            for (i in sorted.indices) {
                sb.append(sorted[i].id)
                if (i < sorted.size - 1) sb.append(',')
            }
            val clause = sb.append(')')
            val c = db.query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                clause.toString(), null, null, null, null)
            // The finally block closes the cursor even when reading a row throws.
            try {
                while (c.moveToNext()) {
                    val id = c.getLong(0)
                    val names = idToEvent.getOrPut(id) { HashSet() }
                    names.add(MetadataEntry(c.getString(1), c.getString(2)))
                }
            } finally { c.close() }
        }
        // A list iterator lets each event be replaced in place, so the returned list keeps its
        // load order.
        val li = sorted.listIterator()
        while (li.hasNext()) {
            val e = li.next()
            // Events without metadata rows are left exactly as loaded.
            if (!idToEvent.containsKey(e.id)) continue
            val b = e.event.toBuilder()
            val id = e.id
            for (m in idToEvent[id]!!) b.addMetadata(m.name, m.value)
            // The rebuilt event keeps the original id and context; only the event payload gains
            // metadata.
            li.set(StoredEvent(id, e.context, b.build()))
        }
        return sorted
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): AsyncResult = when (kind) {
        4 -> {
            val levelData = primary as VerticalLevelData
            val items = secondary as ArrayList<*>
            val options = (items[0] as ToggleItemOff).options
            // Quality defaults to 100 and rotation to 0 when retrieve throws
            // IllegalArgumentException for a missing option.
            var quality: Any? = 100
            try {
                quality = options.retrieve(ToggleItemOff.QUALITY_OPTION)
            } catch (e: IllegalArgumentException) {
                // option missing: keep the default
            }
            // A stored null still fails here, because the !! operator throws on null.
            val qualityValue: Int = (quality as Int?)!!
            val rotationOptions = (items[0] as ToggleItemOff).options
            var rotation: Any? = 0
            try {
                rotation = rotationOptions.retrieve(ToggleItemOff.ROTATION_OPTION)
            } catch (e: IllegalArgumentException) {
                // option missing: keep the default
            }
            val rotationValue: Int = (rotation as Int?)!!
            val pipeline = ((levelData.pipelineHolder as UnaryAdapter).target as CaptureStage).pipeline
            if (pipeline != null) {
                val processor = pipeline.processor as RenderProcessor
                // nonCancellationPropagating keeps a cancel on the returned future from cancelling
                // the underlying picture request.
                Futures.nonCancellationPropagating(CallbackToFutureAdapter.getFuture(PictureRequest(processor, qualityValue, rotationValue)))
            } else {
                val e = Exception("Failed to take picture: pipeline is not ready.")
                // With no pipeline, the error comes back inside an ImmediateFuture instead of
                // being thrown.
                ImmediateFuture(1, e)
            }
        }
        13 -> {
            val runner = primary as SessionRunner
            // The runner is started before the permission outcome is resolved, and its completion
            // future is returned.
            runner.start()
            (secondary as PermissionOutcome).resolve()
            runner.completion()
        }
        15 -> {
            val flash = primary as ScreenFlashControl
            // The timeout is 3 seconds, passed as 3000 ms, and the task runs on the flash
            // control's executor.
            val timeoutMillis = TimeUnit.SECONDS.toMillis(3L)
            val target = secondary as CompletionTarget
            val executor = flash.executor
            CallbackToFutureAdapter.getFuture(TimeoutTask(target, executor, timeoutMillis, 1))
        }
        else -> {
            val surfaces = o as List<Any?>
            val session = primary as SyncSession
            Logger.debug("SyncCaptureSessionBase", "[$session] getSurface done with results: $surfaces")
            // An empty surface list is reported as an error instead of opening a session.
            if (surfaces.isEmpty()) {
                val e = IllegalArgumentException("Unable to open capture session without surfaces")
                ImmediateFuture(1, e)
            } else if (surfaces.contains(null)) {
                // indexOf finds only the first null. secondary must line up with the surface list,
                // so surfaces [s0, null, s2] name the item at index 1.
                val index = surfaces.indexOf(null)
                val item = (secondary as ArrayList<*>)[index] as CalibrationItem
                val e = ClosedSurfaceException("Surface closed", item)
                ImmediateFuture(1, e)
            } else {
                // When every surface is present, the same list is passed on unchanged.
                Futures.immediateFuture(surfaces)
            }
        }
    }

    /**
     * primary is notified before secondary; if primary throws, secondary is not notified.
     */
    override fun notifyBoth(event: Notice) {
        (primary as NoticeListener).notifyBoth(event)
        (secondary as NoticeListener).notifyBoth(event)
    }

    override fun runTraced(k0: ComponentContainer): Any? = when (kind) {
        7 -> {
            val ctx = k0.get(Context::class.java) as Context
            // The extractor's kind chooses the attribute: 2 gives the target SDK, 3 the minimum
            // SDK, 4 the device form factor, and any other value the installer package. A missing
            // applicationInfo or installer gives an empty string.
            val attr = when ((secondary as AttributeExtractor).kind) {
                2 -> {
                    val info = ctx.applicationInfo
                    if (info != null) info.targetSdkVersion.toString() else ""
                }
                3 -> {
                    val info = ctx.applicationInfo
                    if (info != null) info.minSdkVersion.toString() else ""
                }
                // Features are checked in the order tv, watch, auto, embedded, and the first match
                // wins; a phone-like device gets "".
                4 -> if (ctx.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
                    else if (ctx.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
                    else if (ctx.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
                    else if (ctx.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
                    else ""
                else -> {
                    val installer = ctx.packageManager.getInstallerPackageName(ctx.packageName)
                    if (installer != null) FirebaseCommonRegistrar.a(installer) else ""
                }
            }
            // Pairs the name held in primary with the computed attribute string.
            VersionEntry(primary as String, attr)
        }
        else -> {
            val name = primary as String
            val component = secondary as Component
            try {
                // The finally block always ends the section, even if the factory throws, so begin
                // and end stay balanced on this thread.
                Trace.beginSection(name)
                component.factory.runTraced(k0)
            } finally {
                Trace.endSection()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deleteEvents(): Any? = when (kind) {
        10 -> {
            val store = (primary as Uploader).store as EventStore
            val pendingIds = secondary as Iterable<*>
            // With no ids, the delete is skipped, so no statement is built from an empty id list.
            if (pendingIds.iterator().hasNext()) {
                val sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(pendingIds)
                store.getDatabase().compileStatement(sql).execute()
            }
            null
        }
        else -> {
            val uploader = primary as Uploader
            for (entry in (secondary as HashMap<*, *>).entries) {
                // Each map entry records its integer count as a loss under INVALID_PAYLOD, keyed
                // by the entry's string key.
                val count = (entry.value as Int).toLong()
                val reason = LossReason.INVALID_PAYLOD
                val key = entry.key as String
                (uploader.metricsStore as EventStore).recordLoss(count, reason, key)
            }
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: Completer): Any? = when (kind) {
        2 -> {
            val renderer = primary as RenderProcessor
            val map: Map<*, *> = Collections.EMPTY_MAP
            val settings = secondary as RendererSettings
            // The completer is bound into the runnable submitted to the renderer, so the future
            // finishes when that runnable resolves it. The returned string is only a tag for the
            // future.
            renderer.submit(BoundRunnable(renderer, settings, completer), SimpleAction(1))
            "Init GlRenderer"
        }
        3 -> {
            val renderer = primary as EffectProcessor
            val map: Map<*, *> = Collections.EMPTY_MAP
            val settings = secondary as RendererSettings
            renderer.submit(BoundRunnable(renderer, settings, completer), SimpleAction(1))
            "Init GlRenderer"
        }
        5 -> {
            val provider = primary as ProcessCameraProvider
            val runtime = secondary as CameraX
            // The chain is built and its listener attached while provider.lock is held.
            synchronized(provider.lock) {
                // Starting from an already completed future lets transformAsync run InitFunction
                // at once on the direct executor.
                val chain = FutureChain.from(ImmediateFuture.COMPLETED)
                val initFunction = InitFunction(8, runtime)
                val adapter = UnaryAdapter(9, initFunction)
                val executor = ExecutorSource.direct()
                val transformed = Futures.transformAsync(chain, adapter, executor)
                val callback = CallbackAdapter(20, completer, runtime)
                val callbackExecutor = ExecutorSource.direct()
                // The listener passes the transformed result to the callback that wraps this
                // completer and the runtime.
                transformed.addListener(ChainCallback(0, transformed, callback), callbackExecutor)
            }
            "ProcessCameraProvider-initializeCameraX"
        }
        6 -> {
            val host = primary as TextureViewHost
            Logger.debug("TextureViewImpl", "Surface set on Preview.")
            val request = host.surfaceRequest
            val executor = ExecutorSource.direct()
            // The consumer wraps the completer, so the future follows the result of providing the
            // surface.
            val consumer = CompleterConsumer(2, completer)
            val surface = secondary as Surface
            // The direct executor runs the consumer on whichever thread the request reports its
            // result on.
            request.provideSurface(surface, executor, consumer)
            "provideSurface[request=${host.surfaceRequest} surface=$surface]"
        }
        14 -> {
            val flash = primary as ScreenFlashControl
            val executor = ExecutorSource.shared()
            val reference = secondary as AtomicReference<*>
            // The screen-flash work runs on the shared executor with the completer and the
            // reference bound into it.
            executor.execute(BoundRunnable(flash, reference, completer, 12))
            "OnScreenFlashStart"
        }
        19 -> {
            val runtime = primary as CameraX
            // The start time is taken when the future is created and passed to the init attempt.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val context = secondary as Context
            val executor = runtime.executor
            executor.execute(InitAttempt(runtime, context, executor, 1, completer, elapsedRealtime))
            "CameraX initInternal"
        }
        else -> {
            // Only stores the completer in the shared reference, so whoever holds that reference
            // can complete the future later.
            val request = primary as SurfaceRequest
            (secondary as AtomicReference<Any?>).set(completer)
            "SurfaceRequest-surface-recreation(${request.hashCode()})"
        }
    }

    override fun forward(mode: LevelMode) = when (kind) {
        0 -> {
            // Kind 0 forwards the stored adapter to the listener in place of the mode passed in;
            // other kinds forward the stored ModeChange.
            val adapter = primary as CallbackAdapter
            (secondary as LevelModeListener).forward(adapter)
        }
        else -> {
            val change = primary as ModeChange
            (secondary as LevelModeListener).forward(change)
        }
    }

    override fun updateCaptureMode(info: CaptureModeInfo) {
        val processor = primary as RenderProcessor
        var format = InputFormat.DEFAULT
        // YUV is chosen only when the request's format allows it and the capture mode asks for it;
        // otherwise the default format stays.
        if ((secondary as SurfaceRequest).format.allowsYuv() && info.yuvRequested) {
            format = InputFormat.YUV
        }
        val state = processor.renderState
        // The renderer must be initialised, and this must run on its GL thread, before its render
        // state is read or changed.
        GlChecks.checkState(state.initialized as AtomicBoolean, true)
        GlChecks.checkThread(state.glThread as Thread)
        // Programs are rebuilt only when the input format actually changes, so repeating the same
        // mode does no GL work.
        if ((state.inputFormat as InputFormat) != format) {
            state.inputFormat = format
            state.recreatePrograms(state.programConfig)
        }
    }
}
