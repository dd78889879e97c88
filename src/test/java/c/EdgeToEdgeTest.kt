package c

import O1.a0_2
import android.app.Application
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EdgeToEdgeTest {

    @Test
    fun api30EdgeToEdgeLeavesTheBarsTransparentAndTheInsetsControllerClearsLightStatusBars() {
        val window = Robolectric.buildActivity(m_2::class.java).setup().get().window
        val isDark = D_2.X(window.decorView.resources)
        s_2().b(F_2(0, 0, D_2.X), F_2(o_2.a, o_2.b, D_2.X), window, window.decorView, isDark, isDark)

        assertEquals(listOf(0, 0), listOf(window.statusBarColor, window.navigationBarColor))
        assertEquals(APPEARANCE_LIGHT_STATUS_BARS, window.insetsController!!.systemBarsAppearance and APPEARANCE_LIGHT_STATUS_BARS)
        a0_2(window).Y(false)
        assertEquals(0, window.insetsController!!.systemBarsAppearance and APPEARANCE_LIGHT_STATUS_BARS)
    }
}
