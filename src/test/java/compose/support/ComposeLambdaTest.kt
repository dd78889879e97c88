/*
 * Composes a ComposeLambda in a Robolectric ComponentActivity and checks that its back handler
 * takes a back press only while that content is composed.
 */
package compose.support

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeLambdaTest {

    @Test
    fun backHandlerRestartLambdaHandlesTheBackPressWhileComposed() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var backs = 0
        activity.setContent { composer, _ -> ComposeLambda(true, { backs++ }, 0).invoke(composer, 0) }
        // Idling the main looper runs the composition and its effects, so the handler is
        // registered before the first press.
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressedDispatcher.onBackPressed()
        // Empty content disposes the handler, so the second press falls to the activity's fallback
        // and backs stays at 1.
        activity.setContent { _, _ -> }
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()

        assertEquals(1, backs)
    }
}
