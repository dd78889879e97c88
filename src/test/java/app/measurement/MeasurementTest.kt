/*
 * Tests two measurement classes under Robolectric. DeferredAssignment with selector 0 copies the
 * tracker's pending value into current, and with selector 1 clears pending while current keeps its
 * value. TriggerUrisCallbackStub, given code 2 and a parcel holding its interface token and a
 * typed TriggerUri list, stores that list in the shared AtomicReference, which the test thread
 * reads after another thread delivers it.
 */
package app.measurement

import android.app.Application
import android.os.Parcel
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeasurementTest {

    @Test
    fun deferredAssignmentPromotesOrClearsThePendingValue() {
        val tracker = StateTracker()
        tracker.pending = "home"
        DeferredAssignment(tracker, 0).run()
        assertEquals("home", tracker.current)
        // Selector 1 clears pending without touching current, so the value promoted by selector 0
        // above is kept.
        DeferredAssignment(tracker, 1).run()
        assertNull(tracker.pending)
        assertEquals("home", tracker.current)
    }

    @Test
    fun triggerUrisTransactionWakesTheWaitingReader() {
        val ref = AtomicReference<Any?>()
        val stub = TriggerUrisCallbackStub(ref)
        val uris = listOf(TriggerUri("https://a.example/1"), TriggerUri("https://a.example/2"))
        val deliver = Thread {
            val data = Parcel.obtain()
            data.writeInterfaceToken("com.google.android.gms.measurement.internal.ITriggerUrisCallback")
            data.writeTypedList(uris)
            // Rewinds so the stub reads from the interface token written first.
            data.setDataPosition(0)
            assertTrue(stub.transact(2, data, null, 0))
            data.recycle()
        }
        // The deliverer starts only after this thread holds ref's monitor. wait releases the
        // monitor, and the loop re-checks ref, so a value set before or between waits is still
        // seen; each wait is capped at 5 seconds.
        val received = synchronized(ref) {
            deliver.start()
            while (ref.get() == null) (ref as Object).wait(5000)
            ref.get()
        }
        deliver.join()
        assertEquals(uris, received)
        assertEquals(false, stub.Y0(1, Parcel.obtain(), null))
    }
}
