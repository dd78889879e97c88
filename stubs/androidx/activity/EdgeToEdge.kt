/*
 * Stand-in for androidx.activity's edge-to-edge support: SystemBarStyle, the default scrims and dark-mode
 * test of SystemBarStyle.auto, and the EdgeToEdge implementations for API 26, 28, 29 and 30.
 */
package androidx.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/** The scrim of a light bar. */
const val DefaultLightScrim: Int = 0xE6FFFFFF.toInt()

/** The scrim of a dark bar. */
const val DefaultDarkScrim: Int = 0x801B1B1B.toInt()

/** SystemBarStyle.auto's default dark-mode test: the configuration is in night mode. */
@JvmField
val DefaultDetectDarkMode: (Resources) -> Boolean = { resources ->
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/** The style of a system bar: its scrims for light and dark mode, and the test of dark mode. */
class SystemBarStyle private constructor(
    @JvmField val lightScrim: Int,
    @JvmField val darkScrim: Int,
    @JvmField val detectDarkMode: (Resources) -> Boolean
) {
    fun getScrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim

    /** An auto style leaves the contrast to the system, so its bar stays transparent. */
    fun getScrimWithEnforcedContrast(isDark: Boolean): Int = Color.TRANSPARENT

    companion object {
        /** A style that follows the system's dark mode. */
        @JvmStatic
        fun auto(lightScrim: Int, darkScrim: Int, detectDarkMode: (Resources) -> Boolean = DefaultDetectDarkMode): SystemBarStyle =
            SystemBarStyle(lightScrim, darkScrim, detectDarkMode)
    }
}

/** Edge-to-edge for one SDK range. */
interface EdgeToEdgeImpl {
    fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    )

    fun adjustLayoutInDisplayCutoutMode(window: Window)
}

open class EdgeToEdgeApi26 : EdgeToEdgeImpl {
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        setDecorFitsSystemWindows(window)
        window.statusBarColor = statusBarStyle.getScrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.getScrim(navigationBarIsDark)
        WindowInsetsControllerCompat(window, view).apply {
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }

    override fun adjustLayoutInDisplayCutoutMode(window: Window) {}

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

/** The content also goes into the short-edge cutouts. */
open class EdgeToEdgeApi28 : EdgeToEdgeApi26() {
    override fun adjustLayoutInDisplayCutoutMode(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

/** The system keeps the bars readable, so their colours stay transparent. */
open class EdgeToEdgeApi29 : EdgeToEdgeApi28() {
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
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
        WindowInsetsControllerCompat(window, view).apply {
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }
}

/** The content goes into every cutout. */
open class EdgeToEdgeApi30 : EdgeToEdgeApi29() {
    override fun adjustLayoutInDisplayCutoutMode(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
