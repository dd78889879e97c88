/*
 * Defines one adapter class that plays many unrelated callback roles, chosen by the integer kind
 * given at construction. Each constructor stores a role-specific object in the untyped target
 * field, such as a consent EnumMap, a purchase list, a Vibrator, MeshPatch segment arrays or a
 * FloatStack. Each interface method casts target to the type its role needs, so calling a method
 * on an instance built for another role throws ClassCastException. The roles share no state with
 * each other: they cover web message sessions, camera preview and JPEG packets, future completion,
 * crash handling, billing readiness, analytics logging, consent bookkeeping and drawing
 * transforms.
 */
package app.core

import accessibility.NodeInfo
import accessibility.NodeProviderBridge
import ads.ServiceCallback
import adsession.SessionService
import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.JsonWriter
import android.util.Log
import android.util.Rational
import android.util.Size
import android.webkit.WebView
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import billing.BillingOutcome
import billing.BillingStateListener
import billing.PurchaseRecord
import camera.ViewListener
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.impl.utils.TransformUtils
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.SurfaceRequest
import capture.ProcessorCallback
import codec.CodecException
import com.google.android.gms.common.api.internal.zabe
import com.google.android.gms.common.internal.zaj
import com.google.android.gms.common.util.Base64Utils
import com.google.android.gms.internal.ads.As
import com.google.android.gms.internal.ads.Hw
import com.google.android.gms.internal.ads.Qt
import com.google.android.gms.internal.ads.aC
import app.measurement.LogLevel
import common.EncodeRequest
import common.TaggedContinuation
import common.TaggedRunnable
import compat.Interop
import components.ScopedComponent
import components.ServiceCallback2
import components.TaggedCallable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import crash.AdSettings
import crash.CrashController
import crash.CrashHandlerTask
import crash.TaskAwait
import executors.MainExecutors
import android.media.ExifInterface
import androidx.arch.core.util.Function
import futures.AsyncTransform
import androidx.camera.core.impl.utils.futures.Futures
import futures.ResultCallback
import androidx.compose.foundation.gestures.ScrollScope
import graphics.Checks
import haptics.HapticFeedback
import app.util.ObjectHolder
import logs.Logger
import app.measurement.AnalyticsClient
import app.measurement.AnalyticsService
import app.measurement.ConfigManager
import app.measurement.ConsentKey
import app.measurement.ConsentListener
import app.measurement.ConsentObserver
import app.measurement.ConsentValue
import app.measurement.EventSink
import messaging.WebPayload
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import motion.MeshPatch
import animation.AnimationStates
import androidx.compose.animation.core.FiniteAnimationSpec
import outcome.Done
import preview.PreviewRenderer
import preview.StreamState
import preview.SurfaceRenderer
import preview.SurfaceRequestProvider
import preview.TextureRenderer
import androidx.camera.core.processing.Packet
import quirks.FloatStack
import reqlog.Digests
import reqlog.JsonWritable
import reqlog.RequestLog
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import result.AsyncResult
import settings.CrashSettings
import snapping.SnapAnimations
import snapping.SnapApproach
import store.BillingConnector
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskImpl
import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class TaggedAdapter : WebMessageListenerBoundaryInterface, ResultCallback, JsonWritable, AsyncTransform, Hw,
    ProcessorCallback, OnCompleteListener, Animations, HapticFeedback, SnapApproach, BillingStateListener, zaj,
    ConsentListener, ConsentObserver {

    /**
     * Role tag fixed at construction; toString and the kind-only constructor branch on it, and
     * callers must pair it with a target of the matching type.
     */
    @JvmField
    val kind: Int

    /**
     * Role-specific delegate or state, typed Any so one class can serve every role; each method
     * casts it to the type its role expects.
     */
    @JvmField
    var target: Any? = null

    /**
     * Wraps an existing delegate; the caller must supply a target whose type matches what the
     * methods used for this kind cast it to.
     */
    constructor(kind: Int, target: Any?) { this.kind = kind; this.target = target }
    /**
     * The flag is ignored and target stays null, so only methods that never read target, or that
     * accept null as performFeedback does, are usable.
     */
    constructor(kind: Int, flag: Boolean) { this.kind = kind }
    /**
     * Creates fresh internal state for the kinds that need it: 13 gets a node provider bridge that
     * points back at this instance, 16 a zero counter, 19 a false flag and 26 an empty consent
     * map; any other kind gets a ConcurrentHashMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> { target = NodeProviderBridge(this) }
            16 -> { target = AtomicInteger(0) }
            19 -> { target = AtomicBoolean(false) }
            26 -> { target = EnumMap<ConsentKey, ConsentValue>(ConsentKey::class.java) }
            else -> { target = ConcurrentHashMap<Any, Any>(); AtomicInteger(0) }
        }
    }

    /**
     * Kind 22: builds a PurchaseRecord for each element that is a JSON object and skips other
     * elements; a null array gives an empty list instead of null.
     */
    constructor(array: JSONArray?) : this(22, null as Any?) {
        val list = ArrayList<Any?>()
        if (array != null) {
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i)
                if (item != null) list.add(PurchaseRecord(item))
            }
        }
        this.target = list
    }

    /**
     * Kind 26: copies the entries into a new EnumMap, so setSource and setValue change only this
     * copy and later changes to the caller's map are not seen here.
     */
    constructor(map: EnumMap<ConsentKey, ConsentValue>) : this(26, null as Any?) {
        val copy = EnumMap<ConsentKey, ConsentValue>(ConsentKey::class.java)
        this.target = copy
        copy.putAll(map)
    }

    /**
     * Kind 20: stores the system Vibrator, which getSystemService may return as null;
     * performFeedback allows for that with a safe call.
     */
    constructor(context: Context) : this(20, null as Any?) {
        this.target = context.getSystemService(Vibrator::class.java)
    }

    /**
     * Kind 17: builds one array of MeshPatch segments per interval, so timePoints needs at least
     * one entry, and arcModes and points must be at least as long as the interval count and
     * timePoints respectively.
     */
    constructor(
        arcModes: IntArray, timePoints: FloatArray, points: Array<FloatArray>
    ) : this(17, null as Any?) {
        val count = timePoints.size - 1
        val arcs = arrayOfNulls<Array<MeshPatch?>>(count)
        var lastMode = 1
        var mode = 1
        // One segment array per interval between consecutive time points.
        for (index in 0 until count) {
            // Maps each arc mode to a patch mode: 0 gives 3, 1 and 2 give themselves, 4 and 5 give
            // themselves, and 3 flips between 1 and 2 based on the previous 1 or 2 choice; any
            // other value keeps the mode of the previous interval.
            when (arcModes[index]) {
                0 -> mode = 3
                1 -> { lastMode = 1; mode = lastMode }
                2 -> { lastMode = 2; mode = lastMode }
                // Mode 3 alternates: after a 1 or at the start it picks 2, and after a 2 it picks
                // 1, so modes 3,3,3 give patch modes 2,1,2.
                3 -> { lastMode = if (lastMode != 1) 1 else 2; mode = lastMode }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = points[index]
            val next = index + 1
            val end = points[next]
            val startTime = timePoints[index]
            val endTime = timePoints[next]
            val half = start.size / 2
            // The segment count is half the coordinate count rounded up; each segment takes an x,y
            // pair from the start and end points, so a 4-value point gives 2 patches reading
            // offsets 0 and 2.
            val segmentCount = start.size % 2 + half
            val segments = arrayOfNulls<MeshPatch>(segmentCount)
            for (segment in 0 until segmentCount) {
                val offset = segment * 2
                segments[segment] = MeshPatch(mode, startTime, endTime,
                    start[offset], start[offset + 1], end[offset], end[offset + 1])
            }
            arcs[index] = segments
        }
        this.target = arcs
    }

    /**
     * Kind 1: wraps the holder in a FloatStack; toJpegPacket later reads its quirk to decide
     * whether JPEG bytes need trimming.
     */
    constructor(holder: ObjectHolder) : this(1, null as Any?) { this.target = FloatStack(holder) }

    /**
     * Requests a "BANNER" ad through the service delegate with an empty Bundle and returns its
     * pending result as an AsyncResult.
     */
    override fun a_5(): AsyncResult {
        val service = target as ServiceCallback
        return service.requestAd(service.adContext, null, "BANNER", null, null, 0, null, Bundle(), null).pending.zzb() as AsyncResult
    }

    /**
     * Runs the stored function synchronously and wraps its return value in an already completed
     * future, so a plain function can act as an async transform.
     */
    override fun apply(input: Any?): AsyncResult { return Futures.immediateFuture((target as Function<Any?, Any?>).apply(input)) }

    override fun onResponse(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: MutableMap<Any?, Any?>?) {
        (target as EventSink).handleResponse(url, status, error, body, headers)
    }

    /**
     * Completes the completer with a new ArrayList holding the same elements, so the consumer does
     * not share the caller's list instance.
     */
    override fun onSuccess(result: Any?) {
        val list = result as List<*>
        val copy = ArrayList(list)
        (target as Completer).complete(copy)
    }

    /**
     * Handles a preview surface request on the main thread: records the camera info and crop,
     * provides the surface, picks or replaces the renderer, registers a stream state observer and
     * makes sure the content view is attached.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        // Off the main thread the request is re-posted to the context's main executor through a
        // runnable and this call returns, so every later step runs on the main thread.
        if (!Threads.isMainThread()) {
            MainExecutors.forContext((target as SurfaceRequestProvider).context).execute(TaggedRunnable(19, this, request))
            return
        }
        Logger.debug("PreviewView", "Surface requested by Preview.")
        val camera = request.camera
        (target as SurfaceRequestProvider).cameraInfo = camera.cameraInfo()
        val viewport = (target as SurfaceRequestProvider).viewport
        val rect = camera.control().sensorRect()
        val width = rect.width()
        val height = rect.height()
        Rational(width, height)
        // The viewport is shared state, so its crop rect is set to the full sensor rectangle under
        // the viewport's own lock.
        synchronized(viewport) { viewport.cropRect = rect }
        request.provideSurface(MainExecutors.forContext((target as SurfaceRequestProvider).context), ViewListener(this, camera, request, 3))
        val provider = target as SurfaceRequestProvider
        val currentRenderer = provider.renderer
        val mode = provider.renderMode
        // The current renderer is kept only when it is already a SurfaceRenderer and the request
        // does not need texture rendering; in every other case a new renderer is created.
        if (currentRenderer !is SurfaceRenderer || SurfaceRequestProvider.usesTexture(request, mode)) {
            val host = target as SurfaceRequestProvider
            val newRenderer: PreviewRenderer
            // Texture renderers start attached with an empty frame listener reference; otherwise a
            // SurfaceRenderer shares the same preview transform.
            if (SurfaceRequestProvider.usesTexture(request, host.renderMode)) {
                val owner = target as SurfaceRequestProvider
                val textureRenderer = TextureRenderer(owner, owner.previewTransform)
                newRenderer = textureRenderer
                textureRenderer.detached = false
                textureRenderer.frameListener = AtomicReference()
            } else {
                val owner = target as SurfaceRequestProvider
                newRenderer = SurfaceRenderer(owner, owner.previewTransform)
            }
            host.renderer = newRenderer
        }
        val cameraInfo = camera.cameraInfo()
        val source = target as SurfaceRequestProvider
        val streamState = source.streamState
        val activeRenderer = source.renderer
        // The observer starts unstarted and takes its initial state from the stream state under
        // its own lock, before it is published through observerRef and subscribed to camera state
        // changes.
        val observer = AdSettings()
        observer.started = false
        observer.cameraInfo = cameraInfo
        observer.stateData = streamState
        observer.renderer = activeRenderer
        synchronized(observer) { observer.state = streamState.c() as StreamState }
        (target as SurfaceRequestProvider).observerRef.set(observer)
        camera.cameraState().observe(MainExecutors.forContext((target as SurfaceRequestProvider).context), observer)
        (target as SurfaceRequestProvider).renderer.attach(request, ViewListener(this, observer, camera, 4))
        val view = target as SurfaceRequestProvider
        // indexOfChild returns -1 when the content view is absent, so the view is added only once,
        // however many surface requests arrive.
        if (view.indexOfChild(view.contentView) == -1) {
            val parent = target as SurfaceRequestProvider
            parent.addView(parent.contentView)
        }
    }

    /**
     * Writes a "params" object describing a byte body held in target: the Base64 text itself for
     * small bodies, or a digest of that text for large ones.
     */
    @Throws(IOException::class)
    override fun writeTo(writer: JsonWriter) {
        val lock = RequestLog.lock
        writer.name("params").beginObject()
        val body = target as ByteArray
        val length = body.size
        val encoded = Base64Utils.encode(body)
        // Bodies under 10000 bytes are embedded in full; a 12000-byte body instead writes an MD5
        // digest of its Base64 text under "bodydigest", and writes nothing there if the digest is
        // null.
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            val digest = Digests.digest(encoded, "MD5")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        // The length of the raw bytes, not of the Base64 text, is written for every body, so
        // readers can tell a digested body's size.
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    /**
     * Accepts only events with an empty or null origin; any non-empty origin throws
     * IllegalStateException before anything is logged.
     */
    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val client = target as AnalyticsClient
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        // Logs the event as "_err" with origin "auto", passing both flags as true and stamping it
        // with the analytics clock's current time.
        client.logEvent("auto", "_err", params, true, true, (client.host as AnalyticsService).clock.currentTimeMillis())
    }

    /**
     * Plays a 10 ms one-shot vibration at amplitude 155 with the given audio attributes; a null
     * vibrator makes this do nothing.
     */
    override fun performFeedback() {
        val vibrator = target as Vibrator?
        vibrator?.vibrate(VibrationEffect.createOneShot(10L, 155),
            AudioAttributes.Builder().setContentType(0).setUsage(16).build())
    }

    /**
     * Returns the same stored spec for every index, so every animated dimension shares one spec.
     */
    override fun get(index: Int): FloatAnimationSpec { return target as FloatAnimationSpec }
    /**
     * Declares support for both the web message listener and array buffer message features.
     */
    override fun getSupportedFeatures(): Array<String> { return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER") }

    /**
     * Bridges a Task into a coroutine: an exception resumes with that exception, a canceled task
     * with no exception cancels the continuation, and otherwise it resumes with the result.
     */
    override fun onComplete(task: Task) {
        val exception = task.getException()
        if (exception == null) {
            // The exception check comes first, so a task that both failed and was canceled resumes
            // with its exception rather than being canceled.
            if ((task as TaskImpl).canceled) {
                (target as CancellableContinuation<Any?>).cancel(null)
                return
            }
            (target as CancellableContinuation<Any?>).resume(task.getResult())
            return
        }
        (target as CancellableContinuation<Any?>).resumeWithException(exception)
    }

    /**
     * Snaps by animating toward a target whose size is the offset's magnitude and whose sign
     * follows the velocity; both offset and velocity must be non-null or !! throws.
     */
    override fun approach(scope: ScrollScope, offset: Float?, velocity: Float?, onStep: (Float) -> Unit, handle: Continuation<Any?>): Any? {
        val offsetValue = offset!!.toFloat()
        val velocityValue = velocity!!.toFloat()
        // The animation state starts at value 0 with the fling velocity, so the spec drives motion
        // relative to the current position.
        val state = AnimationStates.create(0.0f, velocityValue, 28)
        // For offset -30 and velocity 500 the target is +30; a zero velocity gives a target of 0.
        val distance = Math.abs(offsetValue)
        return SnapAnimations.animate(scope, Math.signum(velocityValue) * distance, offsetValue, state,
            target as FiniteAnimationSpec<Float>, onStep, handle)
    }

    /**
     * Delegates the connection state straight to the wrapped client.
     */
    override fun isConnected(): Boolean { return (target as zabe).isConnected() }

    /**
     * Accessibility hooks with do-nothing defaults, for subclasses to override; kind 13 hands this
     * instance to a NodeProviderBridge that calls them.
     */
    open fun addExtraData(id: Int, info: NodeInfo?, key: String?, extras: Bundle?) {}
    open fun createNodeInfo(id: Int): NodeInfo? { return null }

    /**
     * Only a TimeoutException fails the completer; any other error, including null, completes it
     * with an empty list, so callers get no result rather than an error.
     */
    override fun onFailure(error: Throwable?) {
        val timedOut = error is TimeoutException
        val sink = target as Completer
        if (timedOut) {
            sink.fail(error)
            return
        }
        sink.complete(Collections.EMPTY_LIST)
    }

    open fun findFocus(focus: Int): NodeInfo? { return null }

    /**
     * Shrinks the drawing size by the insets and shifts the origin, using a size packed as two
     * float bit patterns: width in the high 32 bits, height in the low 32.
     */
    open fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val context = target as ServiceCallback2
        val transform = context.transform()
        // Shrink the drawing size by the insets, then move the origin past the left and top insets.
        val width = Float.fromBits((context.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((context.size() and 0xFFFFFFFFL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        // Repacks the new width and height the same way: a 100x50 size with left and right 10 and
        // top and bottom 5 becomes 80x40, then the transform moves by (10, 5).
        val packed = (height.toRawBits().toLong() and 0xFFFFFFFFL) or (widthBits shl 32)
        // A negative width or height, for example when left plus right exceeds the width, is
        // reported through the argument check before the size is stored.
        if (!(Float.fromBits((packed shr 32).toInt()) >= 0.0f && Float.fromBits((packed and 0xFFFFFFFFL).toInt()) >= 0.0f)) {
            Checks.illegalArgument("Width and height must be greater than or equal to zero")
        }
        context.setSize(packed)
        transform.translate(left, top)
    }

    /**
     * Handles an uncaught exception while holding the controller's lock, so concurrent crashes are
     * processed one at a time, and waits for the crash task before returning.
     */
    open fun uncaughtException(settings: CrashSettings, thread: Thread, error: Throwable) {
        val controller = target as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + error + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val timestamp = System.currentTimeMillis()
            val queue = controller.worker.queue
            val task = CrashHandlerTask(controller, timestamp, error, thread, settings)
            // Under the queue lock the crash task is chained onto the current tail and becomes the
            // new tail, so queued work runs in submission order.
            val pending = synchronized(queue.lock) {
                val next = queue.tail.continueWith(queue.executor, TaggedContinuation(4, task))
                queue.tail = next
                next
            }
            // The wait blocks this thread; a timeout and any other failure are logged and not
            // rethrown, so crash handling never throws from here.
            try {
                TaskAwait.await(pending)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * A disconnect fails the ready signal with an exception, so code waiting for billing to become
     * ready sees an error.
     */
    override fun onBillingServiceDisconnected() {
        val ready = (target as BillingConnector).ready
        val error = Exception("Billing service disconnected")
        ready.completeExceptionally(error)
    }

    /**
     * Only response code 0 completes the ready signal; any other code leaves it unchanged and
     * waiters keep waiting.
     */
    override fun onBillingSetupFinished(billingResult: BillingOutcome) {
        if (billingResult.responseCode == 0) {
            (target as BillingConnector).ready.complete(Done.INSTANCE)
        }
    }

    /**
     * Receives a web message, wraps its ports, reads a string payload and treats it as a JSON
     * session command that starts or finishes an ad session by id.
     */
    override fun onPostMessage(view: WebView?, message: InvocationHandler?, uri: Uri?, isMainFrame: Boolean, replyProxy: InvocationHandler?) {
        val webMessage = Interop.castTo(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = webMessage.getPorts()
        // Each message port is cast to its boundary interface and stored in a new holder of kind
        // 11, one holder per port.
        val holders = arrayOfNulls<ObjectHolder>(ports.size)
        for (index in ports.indices) {
            val port = ports[index]
            val holder = ObjectHolder(11, false)
            holder.payload = Interop.castTo(WebMessagePortBoundaryInterface::class.java, port) as WebMessagePortBoundaryInterface
            holders[index] = holder
        }
        val payload: WebPayload?
        if (WebFeatures.messageArrayBuffer.isSupported()) {
            val payloadInterface = Interop.castTo(WebMessagePayloadBoundaryInterface::class.java,
                webMessage.getMessagePayload()) as WebMessagePayloadBoundaryInterface
            val type = payloadInterface.getType()
            if (type != 0) {
                if (type != 1) {
                    payload = null
                } else {
                    val arrayBuffer = payloadInterface.getAsArrayBuffer()
                    val bufferPayload = WebPayload()
                    Objects.requireNonNull(arrayBuffer)
                    bufferPayload.text = null
                    bufferPayload.kind = 1
                    payload = bufferPayload
                }
            } else {
                payload = WebPayload(payloadInterface.getAsString())
            }
        } else {
            payload = WebPayload(webMessage.getData())
        }
        // Only string payloads (kind 0) are accepted; an array buffer payload reaches the check
        // below and throws IllegalStateException naming "ArrayBuffer" as expected but "String"
        // received.
        if (payload != null) {
            val proxy: IsomorphicObjectBoundaryInterface =
                Interop.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val peer = proxy.getOrCreatePeer(TaggedCallable(4, proxy)) as ReplyProxy
            val service = target as Qt
            val payloadKind = payload.kind
            if (payloadKind != 0) {
                val builder = StringBuilder("Wrong data accessor type detected. ")
                builder.append(when (payloadKind) { 0 -> "String"; 1 -> "ArrayBuffer"; else -> "Unknown" })
                builder.append(" expected, but got "); builder.append("String"); throw IllegalStateException(builder.toString())
            }
            val text = payload.text
            try {
                // Expects text such as {"method":"startSession","data":{"adSessionId":"x"}}; a
                // missing key or malformed JSON throws JSONException, which is caught and logged
                // below.
                val json = JSONObject(text)
                val method = json.getString("method")
                val adSessionId = json.getJSONObject("data").getString("adSessionId")
                val isStart = method == "startSession"
                val sessionService = service.Y as SessionService
                if (!isStart) {
                    // Methods other than startSession and finishSession are ignored without
                    // logging.
                    if (method != "finishSession") {
                        return
                    }
                    // finishSession with an unknown id does nothing; a known session is finished
                    // and removed from the map, so a repeated finish is a no-op.
                    val sessions = sessionService.sessions as HashMap<Any?, Any?>
                    val session = sessions[adSessionId] as As?
                    if (session != null) {
                        session.a()
                        sessions.remove(adSessionId)
                    }
                    return
                }
                SessionService.startSession(sessionService, adSessionId)
            } catch (e: JSONException) {
                aC.l("Error parsing JS message in JavaScriptSessionService.", e)
            }
        }
    }

    open fun performAction(id: Int, action: Int, extras: Bundle?): Boolean { return false }

    /**
     * Copies the JPEG bytes of the image's first plane into a new packet with the given format;
     * when the FloatStack holds the metadata quirk, it may first cut off bytes before the image
     * start.
     */
    open fun toJpegPacket(request: EncodeRequest, format: Int): Packet {
        val packet = request.packet
        val image = packet.image as ImageProxy
        val quirk = (target as FloatStack).quirk as IncorrectJpegMetadataQuirk?
        var start = 0
        var bytes: ByteArray
        // With the quirk the plane's whole capacity is copied after rewinding the buffer, so reads
        // start at byte 0 whatever the buffer's earlier position.
        if (quirk != null) {
            val buffer = image.planes()[0].buffer()
            val capacity = buffer.capacity()
            bytes = ByteArray(capacity)
            (buffer as Buffer).rewind()
            buffer.get(bytes)
            var searchIndex = 2
            var markerIndex = 2
            // Walk the marker segments; if they do not reach a start-of-scan marker,
            // drop everything before the first start-of-image marker.
            while (true) {
                // The walk starts at index 2 and needs four bytes for a marker and its two-byte
                // length; a segment whose length bytes are 0 and 16 moves the index by 16 + 2 =
                // 18.
                if (markerIndex + 4 <= capacity && bytes[markerIndex] == (-1).toByte()) {
                    if (bytes[markerIndex + 1] != (-38).toByte()) {
                        markerIndex += (((bytes[markerIndex + 2].toInt() and 0xff) shl 8)
                            or (bytes[markerIndex + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    // Scans from index 2 for the start-of-image byte pair; if none is found, start
                    // becomes -1 and the loop ends without copying, leaving the full copied buffer
                    // as it is.
                    while (true) {
                        val next = searchIndex + 1
                        if (next >= capacity) {
                            start = -1
                            break
                        }
                        if (bytes[searchIndex] == (-1).toByte() && bytes[next] == (-40).toByte()) {
                            start = searchIndex
                            break
                        }
                        searchIndex = next
                    }
                    if (start == -1) {
                        break
                    }
                }
                // Reached when the walk hits a start-of-scan marker, with start still 0, or when
                // the scan found a start; the result runs from start up to the buffer's limit
                // rather than its capacity.
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit())
                break
            }
        } else {
            // Without the quirk the whole buffer capacity is copied unchanged after a rewind.
            val buffer = image.planes()[0].buffer()
            bytes = ByteArray(buffer.capacity())
            (buffer as Buffer).rewind()
            buffer.get(bytes)
        }
        val exif = packet.exif
        // The packet must already carry Exif data; a null value throws here before the new packet
        // is built.
        Objects.requireNonNull(exif)
        val size = packet.size
        val transform = packet.transform
        val captureResult = packet.captureResult
        val cropRect = packet.cropRect
        val rotation = packet.rotation
        return Packet(bytes, exif, format, size, cropRect, rotation, transform, captureResult)
    }

    /**
     * Rotates about a pivot packed as x in the high 32 bits and y in the low 32 bits, both as
     * float bit patterns.
     */
    open fun rotate(degrees: Float, pivot: Long) {
        val transform = (target as ServiceCallback2).transform()
        val xBits = (pivot shr 32).toInt()
        val x = Float.fromBits(xBits)
        val yBits = (pivot and 0xFFFFFFFFL).toInt()
        transform.translate(x, Float.fromBits(yBits))
        transform.rotate(degrees)
        // Moving to the pivot, rotating and moving back turns the drawing about the pivot instead
        // of the origin; with pivot (50, 50) that point stays fixed.
        transform.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Scales about the packed pivot with the same move, apply and move back order, so the pivot
     * point keeps its position.
     */
    open fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (target as ServiceCallback2).transform()
        val xBits = (pivot shr 32).toInt()
        val x = Float.fromBits(xBits)
        val yBits = (pivot and 0xFFFFFFFFL).toInt()
        transform.translate(x, Float.fromBits(yBits))
        transform.scale(scaleX, scaleY)
        transform.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * For kind 26 the text is "1" followed by one code per ConsentKey in declaration order, with
     * UNSET's code for keys that have no value; other kinds use the default text.
     */
    override fun toString(): String {
        return when (kind) {
            26 -> {
                val builder = StringBuilder("1")
                for (key in ConsentKey.values()) {
                    var value = (target as EnumMap<*, *>)[key] as ConsentValue?
                    if (value == null) {
                        value = ConsentValue.UNSET
                    }
                    builder.append(value.code)
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Shifts the current drawing transform of the wrapped context by dx and dy.
     */
    open fun translate(dx: Float, dy: Float) { (target as ServiceCallback2).transform().translate(dx, dy) }

    /**
     * Chooses an analytics log level from level and the two flags, then forwards the message with
     * up to three arguments.
     */
    open fun log(level: Int, message: String?, args: List<*>, service: Boolean, monitored: Boolean) {
        val index = level - 1
        val component: ScopedComponent = target as ConfigManager
        // With index = level - 1, level 1 selects debug, 2 an error channel, 4 verbose and 5 a
        // warning channel; level 3 and every other value fall to info, and each path checks that
        // the logger is initialized.
        val logLevel: LogLevel = when (index) {
            0 -> { val logger = (component.host as AnalyticsService).logger; AnalyticsService.checkInitialized(logger); logger.debug }
            // For levels 2 and 5, service wins over monitored: service picks the service channel,
            // otherwise monitored false picks the unmonitored channel and true the plain one.
            1 -> if (service) {
                val logger = (component.host as AnalyticsService).logger; AnalyticsService.checkInitialized(logger); logger.serviceError
            } else if (!monitored) {
                val logger = (component.host as AnalyticsService).logger; AnalyticsService.checkInitialized(logger); logger.unmonitoredError
            } else {
                val logger = (component.host as AnalyticsService).logger; AnalyticsService.checkInitialized(logger); logger.error
            }
            3 -> { val logger = (component.host as AnalyticsService).logger; AnalyticsService.checkInitialized(logger); logger.verbose }
            4 -> if (service) {
                val logger = (component.host as AnalyticsService).logger; AnalyticsService.checkInitialized(logger); logger.serviceWarning
            } else if (!monitored) {
                val logger = (component.host as AnalyticsService).logger; AnalyticsService.checkInitialized(logger); logger.unmonitoredWarning
            } else {
                val logger = (component.host as AnalyticsService).logger; AnalyticsService.checkInitialized(logger); logger.warning
            }
            else -> { val logger = (component.host as AnalyticsService).logger; AnalyticsService.checkInitialized(logger); logger.info }
        }
        // Picks the overload by argument count: two or three arguments are passed after the
        // message, one argument is passed before it, and zero or more than three log only the
        // message.
        when (args.size) {
            2 -> logLevel.g(message, args[0], args[1])
            3 -> logLevel.h(message, args[0], args[1], args[2])
            1 -> logLevel.f(args[0], message)
            else -> logLevel.e(message)
        }
    }

    /**
     * Maps a source code to a consent value: -30 TCF, -20 and 0 both API, -10 MANIFEST, 30
     * INITIALIZATION, and any other code UNSET.
     */
    open fun setSource(key: ConsentKey, code: Int) {
        val value = when (code) { -30 -> ConsentValue.TCF; -20 -> ConsentValue.API; -10 -> ConsentValue.MANIFEST; 0 -> ConsentValue.API; 30 -> ConsentValue.INITIALIZATION; else -> ConsentValue.UNSET }
        (target as EnumMap<ConsentKey, ConsentValue>)[key] = value
    }

    /**
     * Overwrites the value for the key in this instance's consent map, replacing any earlier
     * value.
     */
    open fun setValue(key: ConsentKey, value: ConsentValue) {
        (target as EnumMap<ConsentKey, ConsentValue>)[key] = value
    }

    companion object {
        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun yuvToJpegPacket(request: EncodeRequest): Packet {
            val packet = request.packet
            val image = packet.image as ImageProxy
            val cropRect = packet.cropRect
            // A codec failure is rethrown as ImageCaptureException, with the original error kept
            // as the cause.
            val bytes = try {
                Interop.encodeJpeg(image, cropRect, request.quality, packet.rotation)
            } catch (e: CodecException) {
                throw ImageCaptureException("Failed to encode the image to JPEG.", e)
            }
            // Exif is read back from the new JPEG bytes; an IOException while parsing them also
            // becomes ImageCaptureException.
            val exif = try {
                val stream = ByteArrayInputStream(bytes)
                Exif(ExifInterface(stream))
            } catch (e: IOException) {
                throw ImageCaptureException("Failed to extract Exif from YUV-generated JPEG", e)
            }
            // The output is already cropped, so the size and crop rect both match the crop's
            // dimensions at origin 0,0: a crop from (100, 50) to (740, 530) gives 640x480.
            val size = Size(cropRect.width(), cropRect.height())
            val rect = Rect(0, 0, cropRect.width(), cropRect.height())
            val sensorTransform = packet.transform
            val normalized: RectF = TransformUtils.NORMALIZED_RECT
            val matrix = Matrix(sensorTransform)
            // Shifting the sensor transform by minus the crop origin, (-100, -50) in that example,
            // makes it map into the cropped image's coordinates.
            matrix.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
            return Packet(bytes, exif, 256, size, rect, packet.rotation, matrix, packet.captureResult)
        }
    }
}
