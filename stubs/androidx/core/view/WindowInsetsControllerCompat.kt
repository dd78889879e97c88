/*
 * Stand-in for androidx.core's WindowInsetsControllerCompat: light status and navigation bars, set
 * through the implementation for the SDK: Impl26 for API 26-29 (window and system-UI flags), Impl30
 * from API 30 and Impl35 from API 35 (the platform controller too).
 */
package androidx.core.view

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager

/**
 * The view argument is ignored here; androidx uses it for the soft keyboard controller.
 */
class WindowInsetsControllerCompat(window: Window, view: View) {
    private val impl: Impl = when {
        Build.VERSION.SDK_INT >= 35 -> Impl35(window)
        Build.VERSION.SDK_INT >= 30 -> Impl30(window)
        else -> Impl26(window)
    }

    /** Light status bars: the bars get dark icons. */
    var isAppearanceLightStatusBars: Boolean = false
        set(isLight) {
            // The getter returns the last value set here, whereas androidx reads it back from the
            // window through its implementation.
            field = isLight
            impl.setAppearanceLightStatusBars(isLight)
        }

    /** Light navigation bars: the bars get dark icons. */
    var isAppearanceLightNavigationBars: Boolean = false
        set(isLight) {
            field = isLight
            impl.setAppearanceLightNavigationBars(isLight)
        }

    /** The implementation for one SDK range. */
    abstract class Impl(@JvmField protected val window: Window) {
        abstract fun setAppearanceLightStatusBars(isLight: Boolean)

        abstract fun setAppearanceLightNavigationBars(isLight: Boolean)

        protected fun setSystemUiFlag(flag: Int) {
            val decorView = window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or flag
        }

        protected fun unsetSystemUiFlag(flag: Int) {
            val decorView = window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility and flag.inv()
        }
    }

    open class Impl26(window: Window) : Impl(window) {
        override fun setAppearanceLightStatusBars(isLight: Boolean) {
            if (isLight) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            } else {
                unsetSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }

        override fun setAppearanceLightNavigationBars(isLight: Boolean) {
            if (isLight) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            } else {
                unsetSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            }
        }
    }

    open class Impl30(window: Window) : Impl(window) {
        private val controller: WindowInsetsController = window.insetsController!!

        override fun setAppearanceLightStatusBars(isLight: Boolean) {
            if (isLight) setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) else unsetSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            val appearance = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            controller.setSystemBarsAppearance(if (isLight) appearance else 0, appearance)
        }

        override fun setAppearanceLightNavigationBars(isLight: Boolean) {
            if (isLight) setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) else unsetSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            val appearance = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            controller.setSystemBarsAppearance(if (isLight) appearance else 0, appearance)
        }
    }

    class Impl35(window: Window) : Impl30(window)
}
