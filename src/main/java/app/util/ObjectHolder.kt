/*
 * A single class that implements many callback and strategy interfaces and routes each call to
 * whatever object sits in payload, cast to the type that call expects. The kind number given at
 * construction decides what payload holds. The one-argument Int constructor builds a default
 * container from it, and the other constructors pair a fixed kind with a matching value. The
 * methods share no state besides kind and payload, and each one casts payload on entry, so calling
 * a method that does not match the stored payload throws ClassCastException.
 */
package app.util

import android.content.Context
import android.media.AudioAttributes
import android.os.BadParcelableException
import android.os.Bundle
import android.os.CombinedVibration
import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.util.Pair
import adload.LoadResult
import animation.AnimationStates
import animation.DecaySpec
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.Animations
import animation.SpringFloatSpec
import collection.LongSparseMap
import collection.SparseMarkers
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.b_2
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.K3_2
import com.google.android.gms.internal.ads.L3
import com.google.android.gms.internal.ads.RC
import com.google.android.gms.internal.ads.Rx
import com.google.android.gms.internal.ads.Sw
import com.google.android.gms.internal.ads.Yd
import com.google.android.gms.internal.ads.dj
import com.google.android.gms.internal.ads.qo
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.tasks.TaskImpl
import com.google.android.gms.internal.measurement.Y_2
import com.google.android.gms.internal.measurement.i0_2
import com.google.android.gms.internal.measurement.l0
import com.google.android.gms.internal.play_billing.o0_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import crash.CrashReportController
import crash.IoHelpers
import datastore.CorruptionError
import datastore.CorruptionRecovery
import datastore.ValueStore
import kotlinx.serialization.descriptors.SerialDescriptor
import encoding.JsonEncoderConfig
import encoding.JsonObjectEncoder
import events.MeasurementEventListener
import kotlinx.coroutines.flow.Flow
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.ListFuture
import haptics.HapticFeedback
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import layout.PositionMapper
import org.json.JSONObject
import pointer.PointerChange
import pointer.PointerEventRecord
import pointer.PointerState
import preferences.TransformWrapper
import quirks.DeviceQuirk
import results.ActivityResultData
import results.ResultCallback
import schemacache.CacheKey
import androidx.compose.foundation.gestures.ScrollScope
import java.util.Arrays
import snapping.AnimationOutcome
import snapping.ApproachAnimation
import snapping.SnapAnimations
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import android.os.Handler
import vibration.VibrationCompat

// Multi-role holder: [kind] selects the role, [payload] carries the state for that role.
class ObjectHolder : K3_2, SuccessContinuation, CallbackToFutureAdapter.Resolver, Sw, Animations, CorruptionRecovery, HapticFeedback,
    ApproachAnimation, ValueStore, ResultCallback, zabz {
    companion object {
        @Volatile
        var INSTANCE: ObjectHolder? = null

        /**
         * Joins the simple class names of the quirks in the payload list with " | ". For a list
         * holding instances of classes A and B the result is "A | B", and an empty list gives an
         * empty string.
         */
        @JvmStatic
        fun describeItems(context: ObjectHolder): String {
            val names = ArrayList<String>()
            for (obj in context.payload as ArrayList<DeviceQuirk>) {
                names.add(obj.javaClass.simpleName)
            }
            return java.lang.String.join(" | ", names)
        }
    }

    /**
     * Fixed at construction. Among the methods, only attachCompleter reads it, to choose between
     * the FutureChain and ListFuture paths.
     */
    val kind: Int
    /**
     * Role-specific state. It is mutable, so callers may replace it after construction, and every
     * method casts it to the type it needs.
     */
    var payload: Any? = null

    constructor(kind: Int) {
        this.kind = kind

        // Picks a default container by kind. Kind 17 gives an access-ordered LinkedHashMap,
        // because the true third argument makes iteration follow recency of get and put. Kind 27
        // gives a ConcurrentHashMap with initial capacity 16, and kind 13 an asynchronous Handler
        // on the main looper. Any unlisted kind, say 3, gives an empty HashSet.
        val obj: Any? = when (kind) {
            13 -> Handler.createAsync(Looper.getMainLooper())
            17 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            18 -> LongSparseMap(null)
            27 -> ConcurrentHashMap<Any?, Any?>(16)
            else -> HashSet<Any?>()
        }
        this.payload = obj
    }

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Kind 10 holds the settings cache file com.crashlytics.settings.json inside the given root
     * directory, which readCachedSettings later opens.
     */
    constructor(settingsDir: StorageRoots) : this(10, File(settingsDir.rootDir as File, "com.crashlytics.settings.json"))

    /**
     * The flag is not stored and payload starts null, so payload must be set before any method
     * that casts it is called.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null as Any?)

    /**
     * Kind 21 holds a function, which invoke2 applies.
     */
    constructor(block: (Any?) -> Any?) : this(21, block as Any)

    /**
     * Kind 2 copies the list into a fresh ArrayList, so later changes to the caller's list are not
     * seen. describeItems, hasInstanceOf and findByClass iterate this copy.
     */
    constructor(list: List<*>) : this(2, ArrayList(list))

    /**
     * Kind 23 stores the system VibratorManager, which may be null; performFeedback handles the
     * null case by not vibrating.
     */
    constructor(context: Context) : this(23, (context.getSystemService(VibratorManager::class.java)) as VibratorManager?)

    /**
     * Kind 14 starts with an empty CopyOnWriteArrayList, whose iterators work on a snapshot, so
     * concurrent adds do not break a traversal.
     */
    constructor(source: Runnable) : this(14, CopyOnWriteArrayList<Any?>()) {
        HashMap<Any?, Any?>()
    }

    /**
     * Kind 20 wraps a spring spec built from the given value and 0.01f; get returns this spec.
     */
    constructor(f1: Float) : this(20, SpringFloatSpec(f1, 0.01f))

    /**
     * Wraps the transform in a TransformWrapper and forwards it to the ValueStore in payload. The
     * store's result is returned as is, including the coroutine suspension marker.
     */
    override fun collect(transform: (Any?, Any?) -> Any?, continuation: Continuation<Any?>): Any? {
        val wrapper = TransformWrapper(transform, null)
        return (payload as ValueStore).collect(wrapper, continuation)
    }

    /**
     * Returns true when any quirk is an instance of type or of a subclass of it, unlike
     * findByClass, which needs an exact class match. An empty list gives false.
     */
    fun hasInstanceOf(type: Class<*>): Boolean {
        for (obj in this.payload as ArrayList<DeviceQuirk>) {
            if (type.isAssignableFrom(obj.javaClass)) return true
        }
        return false
    }

    /**
     * Applies the stored function to the corruption error and returns whatever it produces.
     */
    override fun invoke2(p1: CorruptionError): Any? = (payload as (Any?) -> Any?).invoke(p1)

    /**
     * Hands the completer to the wrapped future so the future can be resolved later. The check
     * makes a second call throw IllegalStateException, so each future accepts only one completer.
     * The returned string serves as the future's description.
     */
    override fun attachCompleter(result: Completer): String {
        // Kind 5 holds a FutureChain; any other kind that reaches here must hold a
        // ListFuture.
        if (kind != 5) {
            val future = payload as ListFuture
            check(future.completer == null) { "The result can only set once!" }
            future.completer = result
            return "ListFuture[$this]"
        }

        val future = payload as FutureChain
        check(future.completer == null) { "The result can only set once!" }
        future.completer = result
        return "FutureChain[$future]"
    }

    /**
     * Encodes arg as JSON text using the encoders and the null-handling flag from the
     * JsonEncoderConfig in payload. An IOException is swallowed, so the caller gets whatever text
     * was written before the failure, possibly an empty string.
     */
    fun serialize(arg: Any?): String {
        val writer = StringWriter()

        try {
            val format = payload as JsonEncoderConfig
            val encoder = JsonObjectEncoder(
                writer,
                format.objectEncoders,
                format.valueEncoders,
                format.fallbackEncoder,
                format.ignoreNulls
            )

            encoder.write(arg)
            encoder.finish()
            // Pushes any text still buffered in the encoder's writer into the StringWriter before
            // it is read below.
            encoder.jsonWriter.flush()
        } catch (e: IOException) {
        }

        return writer.toString()
    }

    /**
     * Sends the billing response code and the result extras to the activity's receiver, if one is
     * set. It logs when the outcome is not the expected one and then finishes the activity.
     */
    override fun onResult(result: Any?) {
        val activityResult = result as ActivityResultData
        val billingActivity = payload as ProxyBillingActivityV2

        val data = activityResult.data
        // Computed once, so the same code goes to the receiver and to the log check below.
        val responseCode = o0_2.d("ProxyBillingActivityV2", data).a
        val resultReceiver = billingActivity.v0
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, data?.getExtras())
        }

        val resultCode = activityResult.resultCode
        // Logs unless resultCode is -1 and responseCode is 0. For example, resultCode 0 with
        // responseCode 0 still logs.
        if (resultCode != -1 || responseCode != 0) {
            o0_2.g("ProxyBillingActivityV2", "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode")
        }

        // Runs on every path, including when no receiver is set.
        billingActivity.finish()
    }

    /**
     * Plays a composed primitive effect through the manager when the default vibrator supports the
     * checked primitive. Otherwise it falls back to a fixed one-shot on the default vibrator. With
     * a null manager, neither branch vibrates.
     */
    override fun performFeedback() {
        val manager = payload as VibratorManager?
        if (manager != null && manager.getDefaultVibrator()?.areAllPrimitivesSupported(8) == true) {
            val payload = payload
            var combinedVibration: CombinedVibration? = null
            if (payload != null) {
                val vibratorManager = payload as VibratorManager
                // The composition is wrapped in a parallel CombinedVibration, so the manager plays
                // the same effect on its vibrators at once.
                combinedVibration = CombinedVibration.createParallel(VibrationCompat.addPrimitive(VibrationEffect.startComposition()).compose())

                vibratorManager.vibrate(combinedVibration, VibrationCompat.applyUsage(VibrationCompat.newAttributesBuilder()).build())
            }
        } else {
            val payload = payload
            var vibrator: Vibrator? = null
            if (payload != null) {
                val vibratorManager = payload as VibratorManager
                vibrator = vibratorManager.getDefaultVibrator()
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        10L, 155
                    ),
                    AudioAttributes.Builder().setContentType(0).setUsage(16).build()
                )
            }
        }
    }

    /**
     * Ignores index and returns the same spring spec, so every dimension shares one spec.
     */
    override fun get(index: Int): FloatAnimationSpec {
        return payload as SpringFloatSpec
    }

    override fun getData(): Flow<Any?> {
        return (payload as ValueStore).getData()
    }

    /**
     * Returns the first quirk whose class equals target exactly. Subclasses do not match, and the
     * result is null when nothing matches.
     */
    fun findByClass(target: Class<*>): DeviceQuirk? {
        for (obj in this.payload as ArrayList<DeviceQuirk>) {
            if (obj.javaClass == target) return obj
        }
        return null
    }

    /**
     * Runs a decay animation from offset, starting from an animation state at 0 with the given
     * velocity, and reports each step through onStep. A suspension marker is passed back
     * unchanged; any other result is cast to AnimationOutcome.
     */
    override fun approach(scope: ScrollScope, offset: Float, velocity: Float, onStep: (Float) -> Unit, task: Continuation<Any?>): Any? {
        val outcome: Any? = SnapAnimations.animateDecay(
            scope,
            offset,
            AnimationStates.create(0.0F, velocity, 28),
            payload as DecaySpec,
            onStep,
            task
        )
        return if (outcome === COROUTINE_SUSPENDED) outcome else outcome as AnimationOutcome
    }

    /**
     * Does a two-level lookup in the ConcurrentHashMap payload. descriptor selects an inner map
     * and methodId selects an entry in it. A missing inner map or a missing entry gives null.
     */
    fun find(descriptor: SerialDescriptor, methodId: CacheKey): Any? {
        val methods = (payload as ConcurrentHashMap<Any?, Any?>).get(descriptor) as Map<Any?, Any?>?
        return (methods?.get(methodId) ?: return null) as Any
    }

    /**
     * Posts the load result to the stored object inside a lock on that object, so it is serialized
     * with t, which locks the same object.
     */
    override fun k(value: Any?) {
        val param: RC = payload as dj
        val quality = value as LoadResult?
        synchronized(param) { param.l1(qo(17, quality)) }
    }

    /**
     * Turns raw pointer records into PointerChange entries keyed by record id. Each entry's
     * previous values come from the per-pointer state map in payload, and the map is then updated
     * for the next call. The first element of activities must be an ArrayList of
     * PointerEventRecord, and the result carries the new map alongside the untouched input pair.
     */
    fun buildSnapshot(activities: kotlin.Pair<Any?, Any?>, clock: PositionMapper): C1_2 {
        val result = activities.first as ArrayList<PointerEventRecord>
        val historicalRecords = LongSparseMap(result.size)
        for (index in result.indices) {
            val value = result[index]
            val recordTime = value.id
            val computedState = payload as LongSparseMap
            // Looks up the sparse map by hand. A non-negative binary-search index with a live
            // value means an earlier record stored state for this id; a DELETED marker counts as
            // absent.
            val stateIndex = Arrays.binarySearch(computedState.keys, 0, computedState.keyCount, recordTime)
            val stateRef = (if (stateIndex >= 0 && computedState.values[stateIndex] !== SparseMarkers.DELETED) {
                computedState.values[stateIndex]
            } else {
                null
            }) as PointerState?

            val timeSpentMillis: Long
            val passedMillis: Long
            val isRecycled: Boolean
            // With prior state, the previous uptime and down flag come from it, and its stored
            // screen position is mapped through clock. With none, the record's own uptime and
            // position stand in, and the previous down flag is false.
            if (stateRef != null) {
                val capturedAtUptimeNanos = stateRef.screenPosition
                val history = stateRef.uptime
                passedMillis = clock.toLocal(capturedAtUptimeNanos)
                isRecycled = stateRef.down
                timeSpentMillis = history
            } else {
                timeSpentMillis = value.uptime
                isRecycled = false
                passedMillis = value.position
            }

            val animationId = value.historical
            val dropId = value.scrollDelta
            val dragLevel = value.originalPosition
            val start = value.id
            val downTime = value.uptime
            val touchPressure = value.position
            val touchX = value.down
            val touchY = value.pressure
            val isDown = value.type
            historicalRecords.put(
                start,
                PointerChange(
                    start,
                    downTime,
                    touchPressure,
                    touchX,
                    touchY,
                    timeSpentMillis,
                    passedMillis,
                    isRecycled,
                    isDown,
                    animationId,
                    dropId,
                    dragLevel
                )
            )

            val start2 = value.id
            val isComplete = value.down
            val finishInput = value.screenPosition
            val previousDownTime = value.uptime
            // A down record stores its uptime, screen position and down flag for the next
            // snapshot, and an up record removes any stored state. For example, a down record with
            // id 3 stores state under 3. A later up record with id 3 reads that state as its
            // previous values and then deletes it.
            if (isComplete) {
                computedState.put(start2, PointerState(previousDownTime, finishInput, isComplete))
            } else {
                val finishedIndex = Arrays.binarySearch(computedState.keys, 0, computedState.keyCount, start2)
                if (finishedIndex >= 0) {
                    val array = computedState.values
                    if (array[finishedIndex] !== SparseMarkers.DELETED) {
                        // Deletion leaves the key in place, marks the slot and sets garbage. The
                        // lookup above treats the marker as absent, and the check avoids marking
                        // an already deleted slot again.
                        array[finishedIndex] = SparseMarkers.DELETED
                        computedState.garbage = true
                    }
                }
            }
        }
        val layerCounts = C1_2()
        // The result object carries the new change map and the original input pair.
        layerCounts.Y = historicalRecords
        layerCounts.Z = activities
        return layerCounts as C1_2
    }

    override fun m(newChannel: L3) {
        (payload as Yd).d(newChannel)
    }

    /**
     * Reads the kind-10 settings file into a JSONObject. It returns null when the file is missing
     * or when reading or parsing throws. The finally block passes the stream to closeWithLog even
     * when it was never opened and is still null.
     */
    fun readCachedSettings(): JSONObject? {
        var input: FileInputStream? = null
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        val payload: Any? = payload
        try {
            if (!(payload as File).exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }

            input = FileInputStream(payload)
            return JSONObject(IoHelpers.readFully(input))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            IoHelpers.closeWithLog(input, "Error while closing settings cache file.")
        }
    }

    /**
     * Adds the listener once, paired with a new registration object, and logs and ignores a
     * duplicate. It then tries to register directly through manager.i. When i is null, or the call
     * throws one of the listed exceptions, the registration is handed to manager.b instead.
     */
    fun registerListener(listener: MeasurementEventListener) {
        val manager = payload as l0
        Preconditions.checkNotNull(listener)
        val listeners = manager.e
        val registration: i0_2
        // The lock covers both the duplicate scan and the add, so two threads registering the same
        // listener cannot both pass the check.
        synchronized(listeners) {
            for (i in 0 until listeners.size) {
                if (listener == (listeners[i] as Pair<*, *>).first) {
                    Log.w(manager.a, "OnEventListener already registered.")
                    return
                }
            }

            registration = i0_2(listener)
            listeners.add(Pair(listener, registration))
        }

        // The direct registration runs outside the lock. Each caught exception falls through to
        // the fallback below instead of reaching the caller.
        if (manager.i != null) {
            try {
                manager.i.registerOnMeasurementEventListener(registration)
                return
            } catch (e: RemoteException) {
                Log.w(manager.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: BadParcelableException) {
                Log.w(manager.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalArgumentException) {
                Log.w(manager.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalStateException) {
                Log.w(manager.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NetworkOnMainThreadException) {
                Log.w(manager.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NullPointerException) {
                Log.w(manager.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: SecurityException) {
                Log.w(manager.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: UnsupportedOperationException) {
                Log.w(manager.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }

        manager.b(Y_2(manager, registration, 3))
    }

    /**
     * Records the failure message under the same lock that k uses; a throwable without a message
     * passes null.
     */
    override fun t(t: Throwable) {
        val param: RC = payload as dj
        val message = t.message
        synchronized(param) { param.l1(Rx(message, 5)) }
    }

    /**
     * With null settings, it logs and leaves the reports untouched. Otherwise the
     * CrashReportController in payload's second element logs app exception events, dispatches its
     * reports on the worker's executor and completes unsentHandled. Either way, the returned task
     * is already completed with null.
     */
    override fun then(newSettings: Any?): Task? {
        if (newSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return TaskImpl.forResult(null)
        }

        val payload = payload as kotlin.Pair<Any?, Any?>
        CrashReportController.logAppExceptionEvents(payload.second as CrashReportController)
        val cache = payload.second as CrashReportController
        cache.reportCoordinator.dispatchReports(cache.worker.executor, null)
        cache.unsentHandled.complete(null)
        return TaskImpl.forResult(null)
    }

    /**
     * Stores the result while holding k0, then calls d on the client under the same lock, so d
     * sees the new value.
     */
    override fun zaa(result: ConnectionResult) {
        val apiClient = payload as b_2
        apiClient.k0.lock()
        try {
            apiClient.i0 = result
            b_2.d(apiClient)
        } finally {
            apiClient.k0.unlock()
        }
    }

    /**
     * Works like zaa but records success; the bundle is not used.
     */
    override fun zab(bundle: Bundle?) {
        val apiClient = payload as b_2
        apiClient.k0.lock()
        try {
            apiClient.i0 = ConnectionResult.RESULT_SUCCESS
            b_2.d(apiClient)
        } finally {
            apiClient.k0.unlock()
        }
    }

    /**
     * Toggles j0 under k0. When j0 was set, it is cleared, the suspension goes to Y, and i0 and h0
     * are reset. Otherwise j0 is set and b0 is told the connection was suspended.
     */
    override fun zac(cause: Int, fromService: Boolean) {
        val apiClient = payload as b_2
        val mLock = apiClient.k0
        val mLock2 = apiClient.k0
        mLock.lock()

        try {
            if (apiClient.j0) {
                apiClient.j0 = false
                apiClient.Y.zac(cause, fromService)
                apiClient.i0 = null
                apiClient.h0 = null
            } else {
                apiClient.j0 = true
                apiClient.b0.onConnectionSuspended(cause)
            }
        } finally {
            mLock2.unlock()
        }
    }
}
