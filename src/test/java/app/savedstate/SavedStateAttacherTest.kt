/*
 * Checks SavedStateAttacher on a plain JVM. While the owner is still INITIALIZED, attach runs the
 * callback once and adds one lifecycle observer. A second attach throws without running the
 * callback again. Attaching after the owner has left INITIALIZED throws and leaves attached false.
 * isRestoreEnabled is true at STARTED and RESUMED and false at CREATED.
 */
package app.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class SavedStateAttacherTest {

    private class Owner : SavedStateRegistryOwner {
        /**
         * createUnsafe skips the main-thread check, so the test can move states without a looper.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
        /**
         * Throws if read, so these tests also show the attacher does not read the registry on
         * these paths.
         */
        override val savedStateRegistry: SavedStateRegistry get() = error("not read")
    }

    private fun assertThrowsIllegalState(block: () -> Unit) {
        try {
            block()
            // fail throws AssertionError, not IllegalStateException, so it escapes the catch below
            // when the block does not throw.
            fail("expected IllegalStateException")
        } catch (expected: IllegalStateException) {
        }
    }

    @Test
    fun attachesOnceDuringInitializationAndFollowsStartStop() {
        val owner = Owner()
        var attaches = 0
        val attacher = SavedStateAttacher(owner) { attaches++ }
        attacher.attach()
        assertEquals(1, attaches)
        assertTrue(attacher.attached)
        assertEquals(1, owner.registry.observerCount)
        assertThrowsIllegalState { attacher.attach() }
        assertEquals(1, attaches)

        // Each state change notifies the one added observer, which updates isRestoreEnabled.
        owner.registry.currentState = Lifecycle.State.STARTED
        assertTrue(attacher.isRestoreEnabled)
        owner.registry.currentState = Lifecycle.State.CREATED
        assertFalse(attacher.isRestoreEnabled)
        owner.registry.currentState = Lifecycle.State.RESUMED
        assertTrue(attacher.isRestoreEnabled)
    }

    @Test
    fun attachingAfterInitializationThrows() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.CREATED
        var attaches = 0
        val attacher = SavedStateAttacher(owner) { attaches++ }
        assertThrowsIllegalState { attacher.attach() }
        assertEquals(0, attaches)
        assertFalse(attacher.attached)
    }
}
