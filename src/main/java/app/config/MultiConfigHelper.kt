/*
 * One open class implements several unrelated library callback interfaces, and the constructor's
 * kind changes behaviour only in apply, selectModule and toString. Every other override ignores
 * kind. For kind 4, apply turns a processing input packet into a Packet, reading EXIF from JPEG
 * buffers. Unless the rotation-option device quirk is present, it also re-expresses size, crop and
 * transform for the rotation. The capture-result overrides return fixed empty or unknown values,
 * which lets a kind-5 instance stand in for a missing capture result. buildFromJson,
 * getTrimmedStackTrace and the companion's view-model provider builder share no state with the
 * rest.
 */
package app.config

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CaptureResult
import android.util.Size

import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.gms.tasks.TaskImpl
import com.google.android.gms.internal.play_billing.g2_2

import java.io.ByteArrayInputStream
import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.CameraCaptureMetaData.AeState
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraCaptureMetaData.AfState
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState
import androidx.camera.core.imagecapture.ProcessingNode
import androidx.camera.core.internal.CameraCaptureResultImageInfo
import androidx.camera.core.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.internal.utils.ImageUtil
import androidx.core.util.Preconditions

import androidx.camera.core.impl.utils.TransformUtils
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.processing.Packet
import android.media.ExifInterface


import com.google.firebase.crashlytics.internal.settings.Settings.SessionData

import androidx.camera.core.ImageCaptureException

import androidx.arch.core.util.Function
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy

/**
 * kind is the only field and is fixed at construction, so an instance carries no other state
 * between calls.
 */
open class MultiConfigHelper(@JvmField val kind: Int) : CameraCaptureResult, SuccessContinuation, Function<Any?, Any?>, StackTraceTrimmingStrategy, Shape, SettingsJsonTransform,
	VersionPolicy, CreationExtras.Key<Any?> {

	override fun a(): TagBundle {
		return TagBundle.emptyBundle()
	}

	override fun apply(input: Any?): Any? {
		return when (kind) {
			4 -> {
				// Kind 4 expects a ProcessingNode.InputPacket; any other input type throws
				// ClassCastException here.
				val packet = input as ProcessingNode.InputPacket
				val image = packet.b
				val request = packet.a
				val exif: Exif?
				if (ImageUtil.isJpegFormat(image.s())) {
					try {
						// The buffer is rewound and copied up to its capacity, so ExifInterface
						// parses from the start regardless of earlier reads.
						val buffer = image.d()[0].j()
						buffer.rewind()
						val bytes = ByteArray(buffer.capacity())
						buffer.get(bytes)
						val stream = ByteArrayInputStream(bytes)
						exif = Exif(ExifInterface(stream))
						// Rewinds again because the copy left the plane buffer's position at its
						// end; later readers of the same buffer start from zero.
						image.d()[0].j().rewind()
					} catch (e: IOException) {
						// Parse failures surface as ImageCaptureException with the IOException as
						// cause.
						throw ImageCaptureException("Failed to extract EXIF data.", e)
					}
				} else {
					exif = null
				}
				// Only JPEG images on devices without ImageCaptureRotationOptionQuirk take the
				// rotated path; everything else keeps the request's values as given.
				if (DeviceQuirks.get(ImageCaptureRotationOptionQuirk::class.java) == null && ImageUtil.isJpegFormat(image.s())) {
					Preconditions.checkNotNull(exif, "JPEG image must have exif.")
					val size = Size(image.width, image.height)
					// rotation is request.c minus the EXIF value; within360 normalizes it, so -90
					// becomes 270 and still swaps the axes.
					val rotation = request.c - exif!!.a()
					val rotatedSize: Size
					// Example: a 4000x3000 image with rotation 90 or 270 gives rotatedSize
					// 3000x4000, while 0 or 180 keeps 4000x3000.
					if (TransformUtils.is90or270(TransformUtils.within360(rotation))) {
						rotatedSize = Size(size.height, size.width)
					} else {
						rotatedSize = size
					}
					// Maps the full image rectangle onto the rotated one, and the same matrix is
					// then reused for the crop rectangle and the sensor matrix.
					val transform = TransformUtils.getRectToRect(
						RectF(0.0f, 0.0f, size.width.toFloat(), size.height.toFloat()),
						RectF(0.0f, 0.0f, rotatedSize.width.toFloat(), rotatedSize.height.toFloat()),
						rotation,
						false
					)
					val cropRectF = RectF(request.b)
					transform.mapRect(cropRectF)
					// After rotation, left can exceed right or top exceed bottom; sort reorders
					// the edges before rounding to an integer Rect.
					cropRectF.sort()
					val cropRect = Rect()
					cropRectF.round(cropRect)
					// Unlike the other path, the packet gets the EXIF value rather than request.c,
					// since the rotation difference is already folded into size, crop and matrix.
					val exifRotation = exif!!.a()
					val sensorToBuffer = Matrix(request.e)
					// Matrix(request.e) is a copy, so postConcat leaves the request's matrix
					// untouched and applies transform after it.
					sensorToBuffer.postConcat(transform)
					// When the image carries no capture result, a kind-5 helper stands in as the
					// capture result.
					val captureResult: CameraCaptureResult = if (image.h() is CameraCaptureResultImageInfo) (image.h() as CameraCaptureResultImageInfo).cameraCaptureResult else MultiConfigHelper(5)
					image.s()
					return Packet(image, exif, image.s(), rotatedSize, cropRect, exifRotation, sensorToBuffer, captureResult)
				}
				// Non-rotated path: the crop rect, request.c and request.e go into the packet
				// unchanged, with the image's own width and height.
				val cropRect = request.b
				val captureResult: CameraCaptureResult = if (image.h() is CameraCaptureResultImageInfo) (image.h() as CameraCaptureResultImageInfo).cameraCaptureResult else MultiConfigHelper(5)
				val rotationDegrees = request.c
				val sensorToBuffer = request.e
				val size = Size(image.width, image.height)
				if (ImageUtil.isJpegFormat(image.s())) {
					// For JPEG input, exif was either set above or an exception was already
					// thrown, so this check passes here.
					Preconditions.checkNotNull(exif, "JPEG image must have Exif.")
				}
				Packet(image, exif, image.s(), size, cropRect, rotationDegrees, sensorToBuffer, captureResult)
			}
			// Kind 9 returns input unchanged; any other kind casts input to g2_2 and returns its
			// b(), throwing ClassCastException for other types.
			9 -> input
			else -> (input as g2_2).b()
		}
	}

	override fun d(): Long {
		return -1L
	}

	/**
	 * Every key except "features" is optional, with defaults cache_duration 3600, upload rate
	 * 10.0, backoff base 1.2, backoff step 60 and max_custom_exception_events 8. A missing
	 * "features" object makes getJSONObject throw JSONException.
	 */
	@Throws(JSONException::class)
	override fun buildFromJson(provider: CurrentTimeProvider, json: JSONObject): Settings {
		json.optInt("settings_version", 0)
		val cacheDuration = json.optInt("cache_duration", 3600)
		val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
		val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
		val backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
		val session: SessionData
		if (json.has("session")) {
			val maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
			session = SessionData(maxCustomExceptionEvents, 1)
		} else {
			// Without a "session" object the lookup runs on an empty JSONObject, so the value is
			// always the default 8.
			val maxCustomExceptionEvents = JSONObject().optInt("max_custom_exception_events", 8)
			session = SessionData(maxCustomExceptionEvents, 1)
		}
		val features = json.getJSONObject("features")
		// Only collect_reports defaults to true; ANR and build-ID collection default to false.
		val collectReports = features.optBoolean("collect_reports", true)
		val collectAnrs = features.optBoolean("collect_anrs", false)
		val collectBuildIds = features.optBoolean("collect_build_ids", false)
		val featureFlags = Settings.FeatureFlagData(collectReports, collectAnrs, collectBuildIds)
		// Example: with no expires_at and cache_duration 3600, expiry is 3,600,000 ms after the
		// current wall-clock time; an explicit expires_at is used as is.
		val expiresAt = if (json.has("expires_at")) json.optLong("expires_at") else cacheDuration * 1000L + System.currentTimeMillis()
		return Settings(expiresAt, session, featureFlags, uploadRate, backoffBase, backoffStepSeconds)
	}

	/**
	 * Ignores direction and density; the outline is always a rectangle covering the full size.
	 */
	override fun f(size: Long, direction: LayoutDirection, density: Density): Outline {
		return Outline.Rectangle(androidx.compose.ui.geometry.Size(size).toRect())
	}

	override fun g(): AfState {
		return AfState.UNKNOWN
	}

	override fun h(): AeState {
		return AeState.UNKNOWN
	}

	override fun i(): Int {
		return 1
	}

	override fun j(): CaptureResult? {
		return null
	}

	override fun selectModule(context: Context, moduleId: String, versions: VersionPolicy.IVersions): VersionPolicy.SelectionResult {
		when (kind) {
			// Kind 19 calls versions.l with true first, and a nonzero result sets c to 1 without
			// calling g. Only when l gives zero is g consulted, setting c to -1 if nonzero. With
			// both zero, c keeps its constructed value.
			19 -> {
				val result = VersionPolicy.SelectionResult()
				result.b = versions.l(context, moduleId, true)
				if (result.b != 0) {
					result.c = 1
				} else {
					result.a = versions.g(context, moduleId)
					if (result.a != 0) {
						result.c = -1
					}
				}
				return result
			}
			else -> {
				// Other kinds read g first, then call l with false when g is nonzero and with true
				// when it is zero.
				val result = VersionPolicy.SelectionResult()
				result.a = versions.g(context, moduleId)
				val localVersion = result.a
				var selection = 1
				var comparedLocal = 0
				val remoteVersion: Int
				if (localVersion != 0) {
					remoteVersion = versions.l(context, moduleId, false)
					result.b = remoteVersion
				} else {
					remoteVersion = versions.l(context, moduleId, true)
					result.b = remoteVersion
				}
				val local = result.a
				// Both zero gives c = 0; otherwise c is -1 when localVersion >= remoteVersion,
				// else 1. For example 5 vs 3 gives -1, 2 vs 7 gives 1, and 0 vs 4 gives 1 because
				// comparedLocal stays 0.
				if (local == 0) {
					if (remoteVersion == 0) {
						selection = 0
						result.c = selection
						return result
					}
				} else {
					comparedLocal = local
				}
				if (comparedLocal >= remoteVersion) {
					selection = -1
				}
				result.c = selection
				return result
			}
		}
	}

	/**
	 * getPackageInfo throws NameNotFoundException for an unknown package, and the returned
	 * signatures array may be null.
	 */
	@Throws(PackageManager.NameNotFoundException::class)
	fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
		return manager.getPackageInfo(packageName, 64).signatures
	}

	override fun m(): AwbState {
		return AwbState.UNKNOWN
	}

	// Keeps at most ten consecutive copies of a repeating frame sequence.
	override fun getTrimmedStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
		// lastIndex holds the latest index at which each frame was examined. trimmed is sized to
		// the input because the output never grows.
		val lastIndex = HashMap<StackTraceElement?, Int>()
		val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
		var repeatCount = 1
		var count = 0
		var index = 0
		// Example: A,B,A,B,A,B,C keeps all seven frames. A and B are copied singly, the chunks A,B
		// at index 2 and index 4 each match the chunk before and are copied, then C is added.
		while (index < elements.size) {
			val element = elements[index]
			val previous = lastIndex[element]
			var next = index
			var repeated = false
			if (previous != null) {
				// The frames from the previous occurrence up to here form a chunk of this length;
				// the next chunk must fit in the array and match it frame by frame.
				val length = index - previous
				if (index + length <= elements.size) {
					var matches = true
					for (k in 0 until length) {
						if (elements[previous + k] != elements[index + k]) {
							matches = false
							break
						}
					}
					if (matches) {
						val chunk = index - previous
						// Once repeatCount reaches 10, matching chunks are dropped instead of
						// copied, but the index still jumps past them.
						if (repeatCount < 10) {
							System.arraycopy(elements, index, trimmed, count, chunk)
							count += chunk
							repeatCount++
						}
						next = chunk - 1 + index
						repeated = true
					}
				}
			}
			// A frame that does not start a matching chunk is kept and resets repeatCount, so a
			// later run is counted afresh.
			if (!repeated) {
				trimmed[count] = elements[index]
				count++
				repeatCount = 1
			}
			lastIndex[element] = index
			index = next + 1
		}
		val result = arrayOfNulls<StackTraceElement>(count)
		System.arraycopy(trimmed, 0, result, 0, count)
		// When nothing was dropped, the original array is returned rather than the copy.
		return if (count < elements.size) result else elements
	}

	/**
	 * Ignores result and always returns a task already completed with true.
	 */
	override fun then(result: Any?): Task {
		return TaskImpl.forResult(true)
	}

	override fun toString(): String {
		return when (kind) {
			// Only kind 13 has a custom name; other kinds fall back to Object's default.
			13 -> "RectangleShape"
			else -> super.toString()
		}
	}

	companion object {
		// Bit 2 of defaultMask means no factory was supplied, so the owner's default is used.
		@JvmStatic
		fun createViewModelProvider(
			owner: ViewModelStoreOwner,
			factory: ViewModelProvider.Factory?,
			defaultMask: Int
		): ViewModelProvider {
			// When the bit is clear, factory is used as passed and must be non-null, or the !!
			// below throws NullPointerException.
			var resolvedFactory = factory
			if ((defaultMask and 2) != 0) {
				resolvedFactory = if (owner is HasDefaultViewModelProviderFactory) {
					owner.defaultViewModelProviderFactory
				} else {
					androidx.lifecycle.viewmodel.compose.DefaultViewModelProviderFactory
				}
			}
			// Creation extras come from the owner whenever it offers defaults, regardless of
			// defaultMask; otherwise CreationExtras.Empty is used.
			val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
				owner.defaultViewModelCreationExtras
			} else {
				CreationExtras.Empty
			}
			return ViewModelProvider.create(owner.viewModelStore, resolvedFactory!!, extras)
		}
	}
}
