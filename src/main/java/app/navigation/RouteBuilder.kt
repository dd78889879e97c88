/*
 * Groups seven single-argument callbacks selected by caseIndex, with firstArg, secondArg and the
 * invoke argument cast per case. Case 0 builds the navigation graph, registering each route with a
 * ScreenContent or MainNavRouteContent screen. Other cases build and load a banner AdView, attach
 * a lifecycle observer, and compose a camera photo with an overlay bitmap. Further cases configure
 * NavOptions for a navigation, capture a navigator in a DisposeAction, and move the controller's
 * lifecycle observer to a new owner.
 */
package app.navigation

import ads.AdRequest
import ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import app.ads.adapter.AdapterCallbackTask
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import placement.AdMediator
import androidx.navigation.compose.composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.alreno.dalledor.R
import com.alreno.dalledor.ui.MainActivity
import androidx.navigation.NavArgumentBuilder
import app.measurement.s1_2
import androidx.lifecycle.LifecycleEventObserver
import app.mivafen.MivaFenViewModel
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import app.billing.LambdaDispatcher
import androidx.navigation.NavController
import androidx.camera.core.ImageProxy

/** Single-argument actions; [caseIndex] selects which body runs. */
class RouteBuilder(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : (Any?) -> Any? {

    /**
     * Stores navController as firstArg and destination as secondArg, the order case 4 casts them
     * in, with caseIndex fixed at 4.
     */
    constructor(destination: NavDestination, navController: NavController) : this(4, navController, destination)

    /**
     * Each branch returns Unit or the object it builds; an index outside 0 to 5 runs the
     * lifecycle-owner branch.
     */
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val navGraphBuilder = p as NavGraphBuilder
                val navController = firstArg as NavController
                // ScreenContent indexes 0 to 5 go to bubble, paywall, loading, app_info, laser and
                // onboarding in that order; home alone uses MainNavRouteContent with the activity.
                val screenContent = ScreenContent(navController, 0)
                // The trailing ints passed to composable differ only on the paywall route (252 vs
                // 254), the one route given an argument list.
                navGraphBuilder.composable("bubble", null, ComposableLambdaImpl(-970476905, screenContent, true), 254)
                // invocationSource is given StringType, read back, and falls back to StringType if
                // the read gives null.
                val argumentBuilder = NavArgumentBuilder()
                val defaultType = NavType.StringType
                val argument = argumentBuilder.X as s1_2
                argument.Y = defaultType
                val assignedType = argument.Y as NavType<*>?
                val invocationType = assignedType ?: defaultType
                val invocationArgument = androidx.navigation.NavArgument(invocationType)
                val invocationSource = androidx.navigation.NamedNavArgument("invocationSource", invocationArgument)
                // shouldExitWithAd is given BoolType the same way, so in a route such as
                // paywall/app_start/true the last segment is read as a boolean.
                val argumentBuilder2 = NavArgumentBuilder()
                val exitTypeDefault = NavType.BoolType
                val argument2 = argumentBuilder2.X as s1_2
                argument2.Y = exitTypeDefault
                val assignedType2 = argument2.Y as NavType<*>?
                val exitType = assignedType2 ?: defaultType
                val arguments = arrayOfNulls<androidx.navigation.NamedNavArgument>(2)
                arguments[0] = invocationSource
                val exitArgument = androidx.navigation.NavArgument(exitType)
                arguments[1] = androidx.navigation.NamedNavArgument("shouldExitWithAd", exitArgument)
                val list = listOf(*arguments)
                val screenContent2 = ScreenContent(navController, 1)
                navGraphBuilder.composable("paywall/{invocationSource}/{shouldExitWithAd}", list, ComposableLambdaImpl(-2021697842, screenContent2, true), 252)
                val screenContent3 = ScreenContent(navController, 2)
                navGraphBuilder.composable("loading", null, ComposableLambdaImpl(267778575, screenContent3, true), 254)
                val screenContent4 = ScreenContent(navController, 3)
                navGraphBuilder.composable("app_info", null, ComposableLambdaImpl(-1737712304, screenContent4, true), 254)
                val activity = secondArg as MainActivity
                val navRouteContent = MainNavRouteContent(navController, activity)
                navGraphBuilder.composable("home", null, ComposableLambdaImpl(551764113, navRouteContent, true), 254)
                val screenContent5 = ScreenContent(navController, 4)
                navGraphBuilder.composable("laser", null, ComposableLambdaImpl(-1453726766, screenContent5, true), 254)
                val screenContent6 = ScreenContent(navController, 5)
                navGraphBuilder.composable("onboarding", null, ComposableLambdaImpl(835749651, screenContent6, true), 254)
                return Unit
            }
            1 -> {
                val context = p as Context
                // Builds a standard banner whose ad unit id comes from the banner_id string
                // resource; the listener wraps the mediator in firstArg and the request in
                // secondArg.
                val adView: BaseAdView = AdView(context)
                adView.setAdSize(AdSize.BANNER)
                adView.setAdUnitId(context.getString(R.string.banner_id))
                val adListenerOwner = secondArg as AdRequest
                val adListenerTarget = firstArg as AdMediator
                adView.setAdListener(AdapterCallbackTask(0, adListenerTarget, adListenerOwner))
                val requestBuilder = s1_2(14, 0.toByte())
                // Loading starts as soon as the view is built, before the caller attaches it; the
                // view is returned for display.
                adView.loadAd(com.google.android.gms.ads.AdRequest(requestBuilder))
                return adView
            }
            2 -> {
                val observerTarget = secondArg as LifecycleEventObserver
                // The returned DisposeAction holds both the owner and the observer, which lets the caller
                // remove the observer later.
                val observer = LifecycleEventObserver { source, event -> observerTarget.onStateChanged(source, event) }
                val lifecycleOwner = firstArg as androidx.lifecycle.LifecycleOwner
                // The wrapper forwards each event unchanged to observerTarget. Since the wrapper,
                // not observerTarget, is what gets registered, removal has to use the instance
                // held in the returned DisposeAction.
                lifecycleOwner.lifecycle.addObserver(observer)
                return DisposeAction(0, lifecycleOwner, observer)
            }
            3 -> {
                // Rotates the photo, crops it to the overlay's size and draws the overlay on top.
                val imageProxy = p as ImageProxy
                val bitmap = imageProxy.toBitmap()
                val rotation = imageProxy.h().c().toFloat()
                // The bitmap and rotation are read before close releases the camera frame; the
                // proxy is not touched afterwards.
                imageProxy.close()
                val overlayBitmap = firstArg as Bitmap
                val config = Bitmap.Config.ARGB_8888
                // Mutable ARGB_8888 copies leave both inputs untouched; the overlay passed in is
                // never recycled here.
                val photoCopy = bitmap.copy(config, true)
                val overlayCopy = overlayBitmap.copy(config, true)
                val width = overlayCopy.width
                val height = overlayCopy.height
                val matrix = Matrix()
                matrix.postRotate(rotation)
                val rotated = Bitmap.createBitmap(photoCopy, 0, 0, photoCopy.width, photoCopy.height, matrix, true)
                // The larger ratio is used so the rotated photo covers the overlay in both
                // directions, and then the center is cropped. Example: an overlay of 1080x1920 and
                // a photo of 4000x3000 rotated by 90 to 3000x4000 give ratios 0.36 and 0.48. Scale
                // 0.48 makes 1440x1920, cropped from x 180, y 0.
                val scale = Math.max(width.toFloat() / rotated.width, height.toFloat() / rotated.height)
                val scaledWidth = Math.round(rotated.width * scale)
                val scaledHeight = Math.round(rotated.height * scale)
                val scaled = Bitmap.createScaledBitmap(rotated, scaledWidth, scaledHeight, true)
                val cropped = Bitmap.createBitmap(scaled, (scaledWidth - width) / 2, (scaledHeight - height) / 2, width, height)
                val result = Bitmap.createBitmap(width, height, config)
                val canvas = Canvas(result)
                // The photo is drawn first and the overlay second, so the overlay lies on top.
                canvas.drawBitmap(cropped, 0.0f, 0.0f, null)
                canvas.drawBitmap(overlayCopy, 0.0f, 0.0f, null)
                // Every intermediate is recycled once drawn; result is not, because it is handed
                // to the view model.
                photoCopy.recycle()
                overlayCopy.recycle()
                rotated.recycle()
                scaled.recycle()
                cropped.recycle()
                (secondArg as MivaFenViewModel).onPhotoComposed(result)
                return Unit
            }
            4 -> {
                // Pops up to the start destination unless the current destination's parent
                // is already part of the target's hierarchy.
                val navOptionsBuilder = p as NavOptionsBuilder
                // Two option values are zeroed before anything else, so they apply whether or not
                // the later settings are made.
                val options = navOptionsBuilder.a
                options.a = 0
                options.b = 0
                val destination = secondArg as NavDestination
                // A destination that is not a NavGraph returns after the zeroing alone.
                if (destination is NavGraph) {
                    val iterator = destination.hierarchy.iterator()
                    // Walks the destination's hierarchy; an entry equal to the value read through
                    // the controller's current entry returns with nothing more set.
                    do {
                        val hasNext = iterator.hasNext()
                        val navController = firstArg as NavController
                        if (!hasNext) {
                            // Runs only when the hierarchy ends without a match. It follows the
                            // generated sequence to its last element, throwing
                            // NoSuchElementException if there is none, stores a value from that
                            // destination on the builder and sets d to true.
                            val startIterator = generateSequence(navController.b.h(), LambdaDispatcher(20)).iterator()
                            if (!startIterator.hasNext()) {
                                throw NoSuchElementException("Sequence is empty.")
                            }
                            var last = startIterator.next()
                            while (startIterator.hasNext()) {
                                last = startIterator.next()
                            }
                            navOptionsBuilder.c = (last as NavDestination).Y.a
                            navOptionsBuilder.d = true
                            return Unit
                        }
                        val hierarchyEntry = iterator.next() as NavDestination
                        val current = navController.b.g()
                    } while (hierarchyEntry != current?.Z)
                }
                return Unit
            }
            5 -> {
                val state = firstArg as State<*>
                val navigator = secondArg as androidx.navigation.compose.ComposeNavigator
                // Does nothing else; the state and ComposeNavigator are only captured in a
                // DisposeAction for the caller.
                return DisposeAction(10, state, navigator)
            }
            else -> {
                // Moves the controller's lifecycle observer to the new owner.
                val navController = firstArg as NavController
                val owner = secondArg as androidx.lifecycle.LifecycleOwner
                val controllerImpl = navController.b
                // The same owner does nothing. Otherwise the observer is first removed from the
                // previous owner's lifecycle, if there was one, so it is never registered on two
                // lifecycles, and only then added to the new owner.
                if (owner != controllerImpl.n) {
                    val previousOwner = controllerImpl.n
                    val observer = controllerImpl.r
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.lifecycle
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer)
                        }
                    }
                    controllerImpl.n = owner
                    owner.lifecycle.addObserver(observer)
                }
                return androidx.navigation.compose.NoOpDisposableEffectResult()
            }
        }
    }
}
