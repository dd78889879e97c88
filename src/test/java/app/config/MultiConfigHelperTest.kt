/*
 * Checks three behaviours of MultiConfigHelper under Robolectric: trimming repeated runs of stack
 * frames, building Crashlytics Settings from JSON with defaults and an expiry, and choosing
 * between a local and a remote Dynamite module version. Each test builds its own helper from an
 * integer, and the Dynamite test shows that this integer changes the selection rule (19 against
 * any other value). The tests share no state.
 */
package app.config

import android.app.Application
import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.firebase.crashlytics.internal.settings.Settings
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiConfigHelperTest {

    /**
     * StackTraceElement equality compares class, method, file and line, so two frames built with
     * the same name are equal; the trimmer's repeat detection and assertArrayEquals both depend on
     * that.
     */
    private fun frame(name: String) = StackTraceElement("C", name, "C.kt", 1)

    @Test
    fun stackTrimmerKeepsTenCopiesOfARepeatingSequence() {
        val helper = MultiConfigHelper(0)
        val cycle = listOf(frame("a"), frame("b"))
        val deep = (listOf(frame("main")) + List(25) { cycle }.flatten() + frame("end")).toTypedArray<StackTraceElement?>()
        // main + 25 copies of (a, b) + end: 52 frames become 22.
        assertArrayEquals((listOf(frame("main")) + List(10) { cycle }.flatten() + frame("end")).toTypedArray(), helper.getTrimmedStackTrace(deep))

        // Fifteen identical frames form a one-frame cycle repeated fifteen times, so they are cut
        // to ten copies as well.
        assertEquals(10, helper.getTrimmedStackTrace(Array<StackTraceElement?>(15) { frame("x") }).size)

        // The middle "b" breaks the run of "a" frames, so no sequence repeats back to back and
        // nothing is trimmed.
        val plain = arrayOf<StackTraceElement?>(frame("a"), frame("b"), frame("a"))
        // assertSame requires the very same array instance back, not an equal copy, when no
        // trimming happens.
        assertSame(plain, helper.getTrimmedStackTrace(plain))
    }

    @Test
    fun crashlyticsSettingsDefaultsAndExpiry() {
        val helper = MultiConfigHelper(0)
        // No member is overridden, so the clock behaves as the interface itself implements it; the
        // bounds below compare against System.currentTimeMillis.
        val clock = object : CurrentTimeProvider {}
        // With no expires_at, the expiry is expected to be the current time plus 3,600,000 ms (one
        // hour). The exact moment is unknown, so the time is read before and after the call to
        // bracket it.
        val before = System.currentTimeMillis()
        // Only the required features object is given, so every other field takes its default.
        val settings = helper.buildFromJson(clock, JSONObject("""{"features":{}}"""))
        assertEquals(Settings.SessionData(8, 1), settings.sessionData)
        assertEquals(Settings.FeatureFlagData(true, false, false), settings.featureFlags)
        // A delta of 0.0 demands exact equality for the rate, and for the backoff base below.
        assertEquals(10.0, settings.onDemandUploadRatePerMinute, 0.0)
        assertEquals(1.2, settings.onDemandBackoffBase, 0.0)
        assertEquals(60, settings.onDemandBackoffStepDurationSeconds)
        assertTrue(settings.expiresAtMillis >= before + 3_600_000)
        assertTrue(settings.expiresAtMillis <= System.currentTimeMillis() + 3_600_000)

        // Only the named fields change: expires_at is taken as given (1234, not added to the
        // current time), 3 replaces the first session value 8 while the second stays 1, and
        // collect_anrs turns on the second feature flag.
        val custom = helper.buildFromJson(clock, JSONObject(
            """{"expires_at":1234,"session":{"max_custom_exception_events":3},"features":{"collect_anrs":true}}"""))
        assertEquals(1234L, custom.expiresAtMillis)
        assertEquals(Settings.SessionData(3, 1), custom.sessionData)
        assertEquals(Settings.FeatureFlagData(true, true, false), custom.featureFlags)

        // A JSON object without features must make buildFromJson throw JSONException; fail runs
        // only if the call returns.
        try {
            helper.buildFromJson(clock, JSONObject("{}"))
            fail("features is required")
        } catch (expected: JSONException) {
        }
    }

    /**
     * Builds a fake IVersions whose g always answers the local version and whose l always answers
     * the remote one, then returns the c field of the selection. In the assertions below, -1 goes
     * with the local module, 1 with the remote one, and 0 with neither being picked.
     */
    private fun select(kind: Int, local: Int, remote: Int): Int {
        val versions = object : DynamiteModule.VersionPolicy.IVersions {
            override fun g(context: Context, moduleId: String) = local
            override fun l(context: Context, moduleId: String, forceStaging: Boolean) = remote
        }
        return MultiConfigHelper(kind).selectModule(RuntimeEnvironment.getApplication(), "module", versions).c
    }

    @Test
    fun dynamiteVersionSelection() {
        // Kind 19 prefers the remote module, falling back to the local one.
        assertEquals(1, select(19, local = 3, remote = 5))
        // Worked case: remote 0 with local 3 falls back to local (-1); with both at 0, nothing is
        // chosen (0).
        assertEquals(-1, select(19, local = 3, remote = 0))
        assertEquals(0, select(19, local = 0, remote = 0))
        // Other kinds take the higher version, the local one on a tie.
        assertEquals(-1, select(0, local = 3, remote = 2))
        assertEquals(-1, select(0, local = 3, remote = 3))
        assertEquals(1, select(0, local = 0, remote = 4))
        assertEquals(0, select(0, local = 0, remote = 0))
    }
}
