/*
 * Robolectric tests of CameraController with its camera bound to a started activity. A torch
 * request completes and leaves the torch on in both the controller and the bound camera's control.
 * A captured picture arrives upright and in one uniform colour.
 */
package app.compose

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.camera.core.ImageProxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraControllerTest {

    /** A controller whose camera is bound, through BindCameraTask, to a started activity's lifecycle. */
    private fun boundController(): CameraController {
        // setup moves the activity through its lifecycle so that BindCameraTask can bind to it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = CameraController(activity)
        activity.lifecycleScope.launch(block = BindCameraTask(controller, activity))
        // Idling the main looper runs the launched binding coroutine before the controller is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun enableTorchSwitchesTheBoundCamerasTorchOnAndThenRunsOnComplete() {
        val controller = boundController()
        // The latch lets the test wait up to five seconds for onComplete, however that callback is
        // scheduled.
        val completed = CountDownLatch(1)

        controller.enableTorch(true) { completed.countDown() }

        assertTrue(completed.await(5, TimeUnit.SECONDS))
        assertTrue(controller.torchEnabled)
        assertTrue(controller.boundCamera!!.adapter.controlHolder!!.control.torchOn)
    }

    @Test
    fun takePictureDeliversAnUprightImageOfOnePlainColour() {
        val controller = boundController()
        var image: ImageProxy? = null

        // The executor runs each task at once, and the next line reads image, so the test relies
        // on the callback having run within takePicture.
        controller.imageCapture.takePicture({ it.run() }) { image = it }

        val bitmap = image!!.toBitmap()
        assertEquals(0, image!!.h().c())
        val colours = setOf(bitmap.getPixel(0, 0), bitmap.getPixel(bitmap.width / 2, bitmap.height / 2),
            bitmap.getPixel(bitmap.width - 1, bitmap.height - 1))
        // The two corners and the centre must all share one colour, the single value in the
        // expected set.
        assertEquals(setOf(0xFF808080.toInt()), colours)
    }
}
