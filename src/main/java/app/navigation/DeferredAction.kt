/*
 * Bundles thirteen unrelated no-argument callbacks behind one Function0. caseIndex picks the body,
 * and firstArg and secondArg are cast to whatever that body needs, so a wrong pairing fails with
 * ClassCastException when the action is invoked, not when it is built. The bodies cover a callback
 * guarded by lifecycle state, a regex search, the photo-permission and laser-calibration flows of
 * MivaFenViewModel, and paywall product selection. Others build kotlinx.serialization descriptors
 * for sealed and enum types, build a JSON alternative-name map, pop a dialog entry and unregister
 * a tilt sensor listener. Any index outside 0 to 11 runs the sensor body.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.navigation

import app.analytics.AnalyticsLogger
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.pricing.getIsoPeriod
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.core.content.ContextCompat
import X6.*
import serialization.EnumDescriptor
import serialization.EnumSerializer
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.decodeCaseInsensitive
import serialization.EnumElementsBuilder
import serialization.SealedElementsBuilder
import app.mivafen.HorizontalCalibrationState
import app.mivafen.HorizontalLaserState
import app.mivafen.MivaFenViewModel
import app.mivafen.PermissionEvent.PermissionResult
import app.mivafen.SwitchDispatcherCoroutine
import app.mivafen.VerticalCalibrationState
import app.mivafen.VerticalLaserState
import androidx.navigation.NavController
import androidx.navigation.compose.DialogNavigator
import app.paywall.ui.PaywallViewModel
import app.mivafen.CalibrationStatus
import photo.PermissionRequester
import products.Product
import sensors.SensorSession
import tilt.TiltSensorListener

/** No-argument actions; [caseIndex] selects which body runs. */
class DeferredAction(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Function0<Any?> {

    /**
     * Every branch returns, either the value it computes (a match, a descriptor or a name map) or
     * Unit, so callers get the result as Any?.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val entry = (firstArg as NavController).b.f()
                val registry = if (entry != null) entry.f0.j else null
                val state = registry?.c
                // Only RESUMED runs the callback in secondArg; any other state, or a null met at
                // any step above, skips it without throwing.
                if (state == Lifecycle.State.RESUMED) {
                    (secondArg as Function0<*>).invoke()
                }
                return Unit
            }
            1 -> {
                val regex = firstArg as Regex
                val input = secondArg as String
                // Searches from index 0 and returns the first MatchResult, or null when the input
                // has no match.
                return regex.find(input, 0)
            }
            2 -> {
                (firstArg as PermissionRequester).request()
                val sdkInt = Build.VERSION.SDK_INT
                val viewModel = secondArg as MivaFenViewModel
                val photoAccess = viewModel.contextHolder
                val granted: Boolean
                // Only below API 29 is WRITE_EXTERNAL_STORAGE checked; from API 29 on the photo
                // path counts as granted with no check. A result of 0 is
                // PackageManager.PERMISSION_GRANTED.
                if (sdkInt < 29) {
                    val context = photoAccess.context
                    granted = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                } else {
                    granted = true
                }
                val isPremium = viewModel.premiumState().isPremium
                val analyticsLogger = viewModel.analytics
                val bundle = Bundle()
                // The event records premium status as text from AnalyticsLogger.premiumString and
                // access as allow or deny. It is logged before the branch, so both outcomes are
                // counted.
                bundle.putString("premium_user", AnalyticsLogger.premiumString(isPremium))
                bundle.putString("access", if (granted) "allow" else "deny")
                (analyticsLogger.analytics as FirebaseAnalytics).logEvent("take_photo_click", bundle)
                // Granted runs SwitchDispatcherCoroutine in viewModelScope, tying it to the view
                // model's lifetime; denied shows the permission dialog for
                // CalibrationStatus.Gallery instead.
                if (granted) {
                    viewModel.viewModelScope.launch { SwitchDispatcherCoroutine(viewModel).run() }
                } else {
                    viewModel.showPermissionDialog(CalibrationStatus.Gallery)
                }
                return Unit
            }
            3 -> {
                // A denied result does nothing here.
                if ((firstArg as PermissionResult).isGranted) {
                    (secondArg as MivaFenViewModel).onPermissionGranted()
                }
                return Unit
            }
            4 -> {
                val viewModel = firstArg as MivaFenViewModel
                val laserStates = viewModel.laserStates
                val currentMode = viewModel.currentMode
                val laserState = secondArg as HorizontalLaserState
                val tilt = laserState.laserOrientation
                val y = tilt.pitch
                val z = tilt.combinedTiltAngle
                val x = tilt.roll
                // Captures the current orientation as the calibration baseline. Roll, pitch and
                // combined tilt go to HorizontalCalibrationState in that order, isCalibrated is
                // set, and the result replaces any earlier entry for the current mode.
                laserStates.put(
                    currentMode,
                    laserState.copy(laserOrientation = tilt.copy(calibrationState = HorizontalCalibrationState(x, y, z), isCalibrated = true))
                )
                return Unit
            }
            5 -> {
                val viewModel = firstArg as MivaFenViewModel
                val laserStates = viewModel.laserStates
                val currentMode = viewModel.currentMode
                val laserState = secondArg as VerticalLaserState
                val tilt = laserState.laserOrientation
                val angle = tilt.gravityAngle
                // Same as the horizontal case, but the baseline is the single gravity angle; the
                // entry for the current mode is replaced.
                laserStates.put(
                    currentMode,
                    laserState.copy(laserOrientation = tilt.copy(calibrationState = VerticalCalibrationState(angle), isCalibrated = true))
                )
                return Unit
            }
            6 -> {
                val product = secondArg as Product
                val paywallViewModel = firstArg as PaywallViewModel
                val productId = product.productId
                val offering = paywallViewModel.offering
                // Picks the first package whose product id equals the tapped product's id; with no
                // offering or no match the selection becomes null.
                val selected = offering?.availablePackages?.firstOrNull { it.product.id == productId }
                paywallViewModel.selectedPackage = selected
                // With no selected package the logged period is null, while the id is still
                // logged.
                val period = if (selected != null) selected.getIsoPeriod() else null
                val analyticsLogger = paywallViewModel.analyticsLogger
                val bundle = Bundle()
                bundle.putString("id", productId)
                bundle.putString("period", period)
                (analyticsLogger.analytics as FirebaseAnalytics).logEvent("product_selection", bundle)
                // Price and description come from primaryProduct over the whole offering, not from
                // the selected package, so they can belong to a different product than
                // selectedProductId.
                val primary = paywallViewModel.primaryProduct(paywallViewModel.productsOf(paywallViewModel.offering))
                val paywallState = paywallViewModel.currentState().copy(
                    selectedProductId = productId,
                    price = primary?.price,
                    description = primary?.description
                )
                // Assigning a new copy to uiState.value publishes the change; only these three
                // fields differ from the previous state.
                paywallViewModel.uiState.value = paywallState
                return Unit
            }
            7 -> {
                val kind = PolymorphicKind.SEALED
                val typeParameters = arrayOf<SerialDescriptor>()
                val serializer = secondArg as KSerializer<*>
                val builderAction = SealedElementsBuilder(serializer)
                // Builds a SEALED descriptor named by firstArg with no type parameters;
                // SealedElementsBuilder fills its elements from the serializer in secondArg.
                return buildSerialDescriptor(firstArg as String, kind, *typeParameters) { builderAction(this) }
            }
            8 -> {
                val serializer = firstArg as EnumSerializer
                // An overridden descriptor wins; only without one is a descriptor built from the
                // enum constants.
                var descriptor = serializer.overriddenDescriptor as EnumDescriptor?
                if (descriptor == null) {
                    val values = serializer.values as Array<out Enum<*>>
                    val length = values.size
                    val serialName = secondArg as String
                    descriptor = EnumDescriptor(serialName, length)
                    // Adds one element per constant, named by the constant's name in array order
                    // and never optional. For constants A, B and C the descriptor gets elements 0
                    // to 2 named A, B and C.
                    for (value in values) {
                        descriptor.addElement(value.name, false)
                    }
                }
                // A built descriptor is returned without being stored on the serializer, so each
                // call without an override builds a new one.
                return descriptor
            }
            9 -> {
                val kind = SerialKind.ENUM
                val typeParameters = arrayOf<SerialDescriptor>()
                val serializer = secondArg as EnumSerializer
                val builderAction = EnumElementsBuilder(serializer)
                // Same shape as the sealed case but with kind ENUM; EnumElementsBuilder adds the
                // elements from the enum serializer in secondArg.
                return buildSerialDescriptor(firstArg as String, kind, *typeParameters) { builderAction(this) }
            }
            10 -> {
                // Maps every alternative element name to its index, rejecting duplicates.
                val namesMap = LinkedHashMap<String, Int>()
                val json = secondArg as Json
                val configuration = json.configuration
                val descriptor = firstArg as SerialDescriptor
                json.decodeCaseInsensitive(descriptor)
                val elementsCount = descriptor.elementsCount
                // Elements are visited in index order, so on a clash the earlier index is the one
                // reported as already owning the name.
                for (index in 0 until elementsCount) {
                    val annotations = descriptor.getElementAnnotations(index)
                    val list = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is JsonNames) {
                            list.add(annotation)
                        }
                    }
                    // Only an element with exactly one JsonNames annotation contributes; with none
                    // or with more than one, it is skipped.
                    val jsonNames = (if (list.size == 1) list[0] else null) as JsonNames?
                    if (jsonNames != null) {
                        val names = jsonNames.names
                        if (names != null) {
                            for (name in names) {
                                val kindName = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                                // A name repeated within one element's own list also throws,
                                // because its first occurrence was already added. Example: element
                                // 0 has names a and b and element 2 has b. Reaching b for element
                                // 2 finds it mapped to 0 and throws, naming both elements and the
                                // descriptor.
                                if (namesMap.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + kindName + " " + descriptor.getElementName(index) +
                                        " is already one of the names for " + kindName + " " +
                                        descriptor.getElementName((namesMap.getValue(name) as Number).toInt()) + " in " + descriptor
                                    throw SerializationException(message)
                                }
                                namesMap.put(name, index)
                            }
                        }
                    }
                }
                // When nothing was added, emptyMap is returned rather than the empty
                // LinkedHashMap; otherwise the map keeps insertion order, from name to element
                // index.
                return if (namesMap.isEmpty()) emptyMap<Any?, Any?>() else namesMap
            }
            // Pops the dialog back stack entry given in secondArg with savedState false, so that
            // entry's state is not saved.
            11 -> {
                (firstArg as DialogNavigator).popBackStack(secondArg as androidx.navigation.NavBackStackEntry, false)
                return Unit
            }
            else -> {
                // With no sensor manager in the session nothing is unregistered; otherwise the
                // given TiltSensorListener is removed from every sensor it was registered for.
                val sensorManager = (firstArg as SensorSession).sensorManager as SensorManager?
                if (sensorManager != null) {
                    sensorManager.unregisterListener(secondArg as TiltSensorListener)
                }
                return Unit
            }
        }
    }
}
