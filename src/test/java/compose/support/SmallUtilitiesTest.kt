package compose.support

import android.view.KeyEvent
import input.keys.KeyEventWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmallUtilitiesTest {

    @Test
    fun uuidFactoryGivesAFreshIdOnlyForKindZero() {
        val first = UuidFactory.RANDOM_ID() as String
        assertEquals(36, first.length)
        assertNotEquals(first, UuidFactory.RANDOM_ID())
        assertNull(UuidFactory.EMPTY())
        assertNull(UuidFactory.NO_OWNER())
    }

    @Test
    fun keyEventWrappersCompareByTheirEvents() {
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)
        assertEquals(KeyEventWrapper(down), KeyEventWrapper(down))
        assertEquals(KeyEventWrapper(down).hashCode(), down.hashCode())
        assertNotEquals(KeyEventWrapper(down), KeyEventWrapper(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)))
        assertEquals("KeyEvent(nativeKeyEvent=$down)", KeyEventWrapper(down).toString())
    }
}
