/*
 * Covers the laser level screen end to end: the camera permission dialog, the live preview with
 * its angle, menu and flashlight controls, the calibration sheet, and photos that require premium
 * and are saved to the media store. The second test runs with native graphics and checks the
 * centre pixel of a saved photo against the fake camera's frame colour.
 */
package app.e2e

import android.graphics.BitmapFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.DescribedElement
import androidx.compose.ui.elements
import app.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class LaserLevelTest {
    @Test
    fun theLaserOverTheCameraWithItsControlsAndAPremiumPhoto() {
        val app = AppDriver().start()
        app.toHome()
        var screen = app.run("tap Laser level", "tap Menu")
        // While the system dialog is open, the Menu tap is refused with a note naming the two
        // allowed answers.
        assertTrue(screen, screen.contains("Dialog \"Allow Bubble Level to use android.permission.CAMERA?\""))
        assertTrue(app.notes.contains("(the system dialog is open: tap Allow or Don't allow)"))
        screen = app.run("tap Allow", "tilt 1 9.7 0.3")
        assertTrue(screen, screen.contains("AndroidView \"Camera preview\"") && screen.contains("Text \"Camera on\""))
        // The laser label is lowercase "text" with whole degrees, unlike the one-decimal readings
        // elsewhere.
        assertTrue(screen, screen.contains("text \"5°\""))

        screen = app.run("tap Angle", "tap +1°", "tap Menu", "tap Grid lines", "tap Flashlight")
        // One tap on +1° moves the angle slider to 1.0 within its -90 to 90 range.
        assertTrue(screen, screen.contains("Slider {slider 1.0 in -90.0..90.0}") && screen.contains("Image \"Grid lines (on)\""))
        assertTrue(screen, screen.contains("Text \"Flashlight on\""))
        // The flashlight message is gone once 2000 ms have passed; the run's output serves as the
        // failure message.
        assertTrue(app.run("wait 2000"), !app.screen().contains("Flashlight on"))

        screen = app.run("tap Laser", "tap Lock level mode", "tap Calibrate")
        assertTrue(screen, screen.contains("Image \"Lock level mode (on)\"") && screen.contains("Text \"Calibrate the laser\""))
        // Takes the last bottom sheet in the tree and the last Image in it as the close button,
        // then checks its modifier is aligned top-end.
        val sheet = app.host()!!.root!!.all().last { it.kind == "ModalBottomSheet" }
        val close = sheet.all().last { it.kind == "Image" }.modifier.elements()
        assertTrue(close.toString(), close.any { (it as? DescribedElement)?.description == "align(TopEnd)" })
        screen = app.run("tap Continue")
        assertTrue(screen, screen.contains("Text \"Laser calibrated\""))

        screen = app.run("tap Take photo")
        // A free user's photo tap opens the paywall with the yearly plan.
        assertTrue(screen, screen.contains("Text \"Premium (yearly)\""))
        app.buyPremium()
        app.run("tap Take photo")
        assertEquals(1, app.mediaStore.images.size)
        // The note gives the saved path, with a numeric name under Pictures/BubbleLevel, and the
        // size 320x470.
        assertTrue(app.notes.last(), app.notes.last().matches(Regex("\\(a new image in the gallery: Pictures/BubbleLevel/level_\\d+\\.jpg, 320x470\\)")))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSubscribersPhotoPutsTheOverlayOnTheCameraFrame() {
        val app = AppDriver().start()
        app.toHome()
        app.run("tap App info", "tap Get Premium")
        app.buyPremium()
        // Allow grants the camera, so Take photo saves at once for the subscriber.
        app.run("tap Back", "tap Laser level", "tap Allow", "tap Take photo")
        val photo = BitmapFactory.decodeFile(app.mediaStore.images.single().file.path)
        val frameColor = ProcessCameraProvider.instance.runtime!!.cameras.single().frameColor
        // Colours are compared as hex strings so that a failure shows readable values.
        assertEquals(Integer.toHexString(frameColor), Integer.toHexString(photo.getPixel(photo.width / 2, photo.height / 2)))
    }
}
