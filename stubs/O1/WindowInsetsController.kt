/*
 * Stand-in for androidx.core's WindowInsetsControllerCompat implementations: Z_2 for
 * API 26-29 (window and system-UI flags), a0_2 for API 30 and b0_2 for API 35 (the platform controller too).
 */
package O1

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager

/** WindowInsetsControllerCompat.Impl: [Y] sets light status bars, [Z] light navigation bars. */
abstract class WindowInsetsControllerImpl(@JvmField protected val window: Window) {
    abstract fun Y(isLight: Boolean)

    abstract fun Z(isLight: Boolean)

    protected fun setSystemUiFlag(flag: Int) {
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or flag
    }

    protected fun unsetSystemUiFlag(flag: Int) {
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility and flag.inv()
    }
}

/** The controller WindowInsetsControllerCompat(window, view) picks for this SDK. */
fun windowInsetsController(window: Window): WindowInsetsControllerImpl = when {
    Build.VERSION.SDK_INT >= 35 -> b0_2(window)
    Build.VERSION.SDK_INT >= 30 -> a0_2(window)
    else -> Z_2(window)
}

open class Z_2(window: Window) : WindowInsetsControllerImpl(window) {
    override fun Y(isLight: Boolean) {
        if (isLight) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        } else {
            unsetSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    override fun Z(isLight: Boolean) {
        if (isLight) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        } else {
            unsetSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }
    }
}

open class a0_2(window: Window) : WindowInsetsControllerImpl(window) {
    private val controller: WindowInsetsController = window.insetsController!!

    override fun Y(isLight: Boolean) {
        if (isLight) setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) else unsetSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        val appearance = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        controller.setSystemBarsAppearance(if (isLight) appearance else 0, appearance)
    }

    override fun Z(isLight: Boolean) {
        if (isLight) setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) else unsetSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        val appearance = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        controller.setSystemBarsAppearance(if (isLight) appearance else 0, appearance)
    }
}

class b0_2(window: Window) : a0_2(window)
