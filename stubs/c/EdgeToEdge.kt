/*
 * Stand-in for androidx.activity's edge-to-edge support: F_2 is SystemBarStyle.auto, D_2.X its dark-mode
 * test, o_2 the default scrims, and p_2, q_2, r_2, s_2 the EdgeToEdge implementations for API 26, 28, 29
 * and 30.
 */
package c

import O1.windowInsetsController
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/** SystemBarStyle.auto's default dark-mode test: the configuration is in night mode. */
object D_2 {
    @JvmField
    val X: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

/** DefaultLightScrim and DefaultDarkScrim. */
object o_2 {
    const val a: Int = 0xE6FFFFFF.toInt()
    const val b: Int = 0x801B1B1B.toInt()
}

/** SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode). */
class F_2(
    @JvmField val lightScrim: Int,
    @JvmField val darkScrim: Int,
    @JvmField val detectDarkMode: (Resources) -> Boolean
) {
    fun getScrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim

    /** An auto style leaves the contrast to the system, so its bar stays transparent. */
    fun getScrimWithEnforcedContrast(isDark: Boolean): Int = Color.TRANSPARENT
}

/** EdgeToEdgeApi26: [b] is setUp, [a] adjustLayoutInDisplayCutoutMode. */
open class p_2 {
    open fun b(
        statusBarStyle: F_2,
        navigationBarStyle: F_2,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        setDecorFitsSystemWindows(window)
        window.statusBarColor = statusBarStyle.getScrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.getScrim(navigationBarIsDark)
        windowInsetsController(window).apply {
            Y(!statusBarIsDark)
            Z(!navigationBarIsDark)
        }
    }

    open fun a(window: Window) {}

    /** WindowCompat.setDecorFitsSystemWindows(window, false): the content is laid out behind the bars. */
    protected fun setDecorFitsSystemWindows(window: Window) {
        val decorView = window.decorView
        if (Build.VERSION.SDK_INT >= 30) {
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.setDecorFitsSystemWindows(false)
        } else {
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }
}

/** EdgeToEdgeApi28: the content also goes into the short-edge cutouts. */
open class q_2 : p_2() {
    override fun a(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

/** EdgeToEdgeApi29: the system keeps the bars readable, so their colours stay transparent. */
open class r_2 : q_2() {
    override fun b(
        statusBarStyle: F_2,
        navigationBarStyle: F_2,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        setDecorFitsSystemWindows(window)
        window.statusBarColor = statusBarStyle.getScrimWithEnforcedContrast(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.getScrimWithEnforcedContrast(navigationBarIsDark)
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = true
        windowInsetsController(window).apply {
            Y(!statusBarIsDark)
            Z(!navigationBarIsDark)
        }
    }
}

/** EdgeToEdgeApi30: the content goes into every cutout. */
open class s_2 : r_2() {
    override fun a(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
