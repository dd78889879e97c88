/*
 * Checks PlayStoreVersionChecker against the version code of the installed com.android.vending
 * package. It gives false with no such package, false at 80837299, and true at 80837300 and
 * 90000000, so 80837300 is the lowest supported code among these cases.
 */
package app.measurement

import android.app.Application
import android.content.pm.PackageInfo
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayStoreVersionCheckerTest {

    @Test
    fun playStoreVersionCodeDecidesTheInstallReferrerCheck() {
        val context = RuntimeEnvironment.getApplication()
        val checker = PlayStoreVersionChecker(EventSink(AnalyticsService(context)))
        assertEquals(false, checker.isPlayStoreVersionSupported())
        for ((versionCode, supported) in listOf(80837299 to false, 80837300 to true, 90000000 to true)) {
            // Each pass installs the package again through the shadow package manager with the
            // next version code, so the checker reads a new value each time.
            shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.android.vending"
                this.versionCode = versionCode
            })
            assertEquals(supported, checker.isPlayStoreVersionSupported())
        }
    }
}
