/*
 * Single Compose activity that wires Hilt injection by hand, holds a BillingViewModel and sets up
 * a portrait, keep-screen-on, edge-to-edge window with light bar icons before showing MainContent.
 * onCreate must call initialize first, since it runs the framework onCreate and attaches the
 * retained SavedStateHandleHolder that onDestroy later clears. The component manager is created
 * lazily under a lock and feeds both generatedComponent and the view model factory. The billing
 * view model is marked started in onStart and, when its d flag holds, reconnected in onResume.
 */
package com.alreno.dalledor.ui

import app.analytics.ActivityComponent
import app.navigation.ActivityViewModelAccessor
import app.navigation.BillingViewModel

import androidx.core.view.WindowInsetsControllerCompat.Impl26
import androidx.core.view.WindowInsetsControllerCompat.Impl30
import androidx.core.view.WindowInsetsControllerCompat.Impl35

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModelProvider

import androidx.activity.DefaultDarkScrim
import androidx.activity.DefaultDetectDarkMode
import androidx.activity.DefaultLightScrim
import androidx.activity.SystemBarStyle
import androidx.activity.ComponentActivity
import androidx.activity.EdgeToEdgeApi26
import androidx.activity.EdgeToEdgeApi28
import androidx.activity.EdgeToEdgeApi29
import androidx.activity.EdgeToEdgeApi30
import androidx.activity.EdgeToEdgeImpl

import androidx.activity.compose.setContent

import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentViewModel

import dagger.hilt.internal.GeneratedComponentManager

import java.util.Objects

import x3.n_2

import app.inject.ViewModelCBuilder

class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    @JvmField
    var sharedViewModel: SavedStateHandleHolder? = null

    /**
     * Volatile so a thread that sees the field non-null also sees a fully built manager, which the
     * unlocked first check in componentManager relies on.
     */
    @JvmField
    @Volatile
    var componentManagerInstance: ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    @JvmField
    val viewModelDelegate = run {
        val listener = MainActivityInjector(this)
        val contextHelper = Y
        val context = contextHelper.b
        if (context != null) {
            listener.a(context)
        }
        contextHelper.a.add(listener)

        val factoryProducer = ActivityViewModelAccessor(this, 0)
        n_2(BillingViewModel::class, ActivityViewModelAccessor(this, 1), factoryProducer, ActivityViewModelAccessor(this, 2))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the framework's default factory in a HiltViewModelFactory built from the activity
     * entry point's view model keys; requireNonNull throws if the default factory is null.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val factory = super.defaultViewModelProviderFactory
        val entryPoint = EntryPoints.get(this, HiltViewModelFactory.ActivityCreatorEntryPoint::class.java) as ActivityComponent
        val viewModelKeys = entryPoint.a()
        val componentBuilder = ViewModelCBuilder(29, entryPoint.a, entryPoint.b)
        return HiltViewModelFactory(viewModelKeys, Objects.requireNonNull(factory), componentBuilder)
    }



    fun componentManager(): ActivityComponentManager {
        if (componentManagerInstance == null) {
            val lock = componentLock
            // Double-checked locking: check before and again inside the lock
            synchronized(lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = ActivityComponentManager(this)
                }
            }
        }
        return componentManagerInstance!!
    }


    fun initialize(bundle: Bundle?) {
        super.onCreate(bundle)
        // The retained holder is attached only when the application exposes a generated component;
        // otherwise sharedViewModel stays null and onDestroy leaves it alone.
        if (application is GeneratedComponentManager<*>) {
            val activityManager = componentManager().activityRetainedComponentManager
            // The holder lives in a retained view model, so the same instance comes back after a
            // configuration change.
            val holder = ActivityRetainedComponentManager.getViewModelProvider(
                activityManager.viewModelStoreOwner,
                activityManager.context as ComponentActivity
            ).get(ActivityRetainedComponentViewModel::class).savedStateHandleHolder
            this.sharedViewModel = holder
            // Filled only when unset; onDestroy sets it back to null, so each new activity
            // instance fills it again.
            if (holder.X == null) {
                holder.X = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedViewModel?.X = null
    }

    override fun onStart() {
        super.onStart()
        // Tenjin connects, and hears of the billing state, only once the activity has started.
        (viewModelDelegate.value as BillingViewModel).isStarted = true
    }

    override fun onResume() {
        super.onResume()
        val mainViewModel = viewModelDelegate.value as BillingViewModel
        // Reconnects on each resume, but only when the view model's d flag is set.
        if (mainViewModel.d) {
            mainViewModel.c.a.connect()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        initialize(bundle)

        // Keeps the screen on for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val sl = DefaultLightScrim

        val isDarkNav = DefaultDetectDarkMode

        // Create the system bar styles
        val navigationStyle = SystemBarStyle.auto(0, 0, isDarkNav)
        val statusBarStyle = SystemBarStyle.auto(sl, DefaultDarkScrim, isDarkNav)

        val decorView = window.decorView

        // Both values come from the same detector on the same resources, so statusIsDark and
        // navIsDark are always equal.
        val statusIsDark = isDarkNav.invoke(decorView.resources) as Boolean
        val navIsDark = isDarkNav.invoke(decorView.resources) as Boolean
        val sdkInt = Build.VERSION.SDK_INT

        // Picks the newest implementation the device supports: for example API 29 gets
        // EdgeToEdgeApi29 and API 27 falls through to EdgeToEdgeApi26.
        val ShouldsomethingBe: EdgeToEdgeImpl =
            when {
                sdkInt >= Build.VERSION_CODES.R -> EdgeToEdgeApi30()
                sdkInt >= Build.VERSION_CODES.Q -> EdgeToEdgeApi29()
                sdkInt >= Build.VERSION_CODES.P -> EdgeToEdgeApi28()

                else -> EdgeToEdgeApi26()
            }

        val ongoingActivity = this.window
        // Call the style strategy passing WindowStyles and the window/view context
        ShouldsomethingBe.setUp(navigationStyle, statusBarStyle, ongoingActivity, decorView, statusIsDark, navIsDark)
        ShouldsomethingBe.adjustLayoutInDisplayCutoutMode(ongoingActivity)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        val window = ongoingActivity
        window.decorView

        val sdkVersion = Build.VERSION.SDK_INT

        // Newest matching controller wins; below API 30 the Impl26 variant is used.
        val insetsController = when {
            // For example API 35 or later gets Impl35, and API 30 to 34 gets Impl30.
            sdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> Impl35(window)
            sdkVersion >= Build.VERSION_CODES.R -> Impl30(window)
            else -> Impl26(window)
        }
        // Passing false asks for light bar icons, suited to dark content drawn behind the bars.
        insetsController.setAppearanceLightStatusBars(false)
        insetsController.setAppearanceLightNavigationBars(false)

        // For API 30+ let the window extend outside the screen limits
        if (sdkInt >= Build.VERSION_CODES.R) {
            ongoingActivity.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        // Transparent as an ARGB int, so content shows through the navigation bar.
        val red = Color.Transparent.toArgb()

        ongoingActivity.navigationBarColor = red
        val dak = MainContent(this)

        // Content is MainContent bound to this activity, wrapped as a composable lambda with a
        // fixed key.
        setContent(ComposableLambdaImpl(786378164, dak, true))
    }
}
