/*
 * Tests DispatchAdapter's check of a surface list. The check returns a future, and the helper
 * unwraps it: it gives the cause of an ExecutionException, or null when the future succeeded.
 */
package app.camera.internal

import android.app.Application
import camera.CalibrationItem
import camera.ClosedSurfaceException
import concurrent.FutureValues
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.SyncSession

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchAdapterTest {
    /**
     * There are two items, so a failing surface at index 1 can be matched to items[1].
     */
    private val items = arrayListOf(CalibrationItem(), CalibrationItem())
    private val check = DispatchAdapter(0, SyncSession(), items)

    private fun failure(surfaces: List<Any?>): Throwable? =
        try {
            FutureValues.getDone(check.apply(surfaces))
            null
        } catch (e: ExecutionException) {
            e.cause
        }

    @Test
    fun theSurfaceListCheckRejectsAnEmptyListAndAClosedSurfaceAndPassesTheRest() {
        assertTrue(failure(emptyList<Any?>()) is IllegalArgumentException)
        // A null entry fails with ClosedSurfaceException, which names the item at the same index,
        // here index 1.
        val closed = failure(listOf("surface 0", null)) as ClosedSurfaceException
        assertSame(items[1], closed.surface)
        // When every entry is non-null, the future yields the list unchanged.
        assertEquals(listOf("surface 0", "surface 1"), FutureValues.getDone(check.apply(listOf("surface 0", "surface 1"))))
    }
}
