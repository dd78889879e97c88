/*
 * Robolectric checks of small Android helpers: the values UuidFactory gives, KeyEventWrapper's
 * equality and text, BuildCompat's version and codename tests, DoubleTapListener's callback and
 * AndroidVectorParser's attribute reads.
 */
package utilities

import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import compat.BuildCompat
import compose.support.UuidFactory
import gesture.DoubleTapListener
import input.keys.KeyEventWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.xmlpull.v1.XmlPullParser
import android.content.res.XmlResourceParser
import vector.parse.AndroidVectorParser

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AndroidUtilitiesTest {

    @Test
    fun uuidFactoryGivesAFreshIdOnlyForKindZero() {
        val first = UuidFactory.RANDOM_ID() as String
        // 36 characters is the text form of a UUID. A second call gives a different id, while
        // EMPTY and NO_OWNER give null.
        assertEquals(36, first.length)
        assertNotEquals(first, UuidFactory.RANDOM_ID())
        assertNull(UuidFactory.EMPTY())
        assertNull(UuidFactory.NO_OWNER())
    }

    @Test
    fun keyEventWrappersCompareByTheirEvents() {
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)
        assertEquals(KeyEventWrapper(down), KeyEventWrapper(down))
        // The wrapper's hash is the wrapped event's hash, and wrappers of the same event are equal
        // while wrappers of different events are not.
        assertEquals(KeyEventWrapper(down).hashCode(), down.hashCode())
        assertNotEquals(KeyEventWrapper(down), KeyEventWrapper(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)))
        assertEquals("KeyEvent(nativeKeyEvent=$down)", KeyEventWrapper(down).toString())
    }

    @Test
    fun codenameChecksHoldOnlyOnPreReleaseBuilds() {
        // On the default build no codename check holds, yet isAtLeastS is true from the SDK level
        // alone.
        assertFalse(BuildCompat.isCodenameAtLeast("S"))
        assertTrue(BuildCompat.isAtLeastS())
        ShadowBuild.setVersionCodename("Tiramisu")
        assertTrue(BuildCompat.isCodenameAtLeast("S"))
        // With the codename Tiramisu, S counts as reached, but UpsideDownCake and Baklava do not.
        assertFalse(BuildCompat.isCodenameAtLeast("UpsideDownCake"))
        assertFalse(BuildCompat.isCodenameAtLeast("Baklava"))
        ShadowBuild.setVersionCodename("Baklava")
        // The codename check ignores case, since baklava matches Baklava.
        assertTrue(BuildCompat.isCodenameAtLeast("baklava"))
    }

    @Test
    fun doubleTapHandsItsPositionToTheCallback() {
        var tapped: Pair<Float, Float>? = null
        val listener = DoubleTapListener { x, y -> tapped = x to y }
        val now = SystemClock.uptimeMillis()
        assertTrue(listener.onDoubleTap(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12f, 34f, 0)))
        assertEquals(12f to 34f, tapped)
    }

    @Test
    fun vectorParserReadsOnlyAttributesTheXmlHas() {
        val attributes = Robolectric.buildAttributeSet().addAttribute(android.R.attr.alpha, "0.5").build()
        val parser = attributes as XmlResourceParser
        // An XmlPullParser gives attributes only at a start tag, so the parser is moved there
        // first.
        while (parser.eventType != XmlPullParser.START_TAG) parser.next()
        // In the typed array, index 0 is alpha and index 1 is width, following the order of this
        // int array.
        val typed = RuntimeEnvironment.getApplication().obtainStyledAttributes(attributes, intArrayOf(android.R.attr.alpha, android.R.attr.width))
        val vector = AndroidVectorParser(parser)
        assertEquals(0.5f, vector.getFloatAttribute(typed, "alpha", 0, 1f), 0f)
        // The XML has no width, so the default 7 comes back.
        assertEquals(7f, vector.getFloatAttribute(typed, "width", 1, 7f), 0f)
        vector.addChangingConfigurations(4)
        vector.addChangingConfigurations(1)
        // Changing configurations add up by bitwise or: 4 then 1 give the bits of 5.
        assertEquals(5, vector.config and 5)
    }
}
