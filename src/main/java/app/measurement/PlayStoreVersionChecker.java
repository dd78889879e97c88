/*
 * Decides whether the installed Play Store is new enough for the Install Referrer check by reading
 * its version code through the service's context. Each failure, whether no package manager wrapper
 * or an exception, is logged to the consent config's error log and yields false.
 */
package app.measurement;

import android.content.pm.PackageInfo;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class PlayStoreVersionChecker {
    public final AnalyticsService measurement;

    public PlayStoreVersionChecker(EventSink eventSink) {
        this.measurement = eventSink.service;
    }

    public final boolean isPlayStoreVersionSupported() {
        AnalyticsService analyticsService = this.measurement;
        try {
            PackageManagerWrapper wrapper = Wrappers.packageManager(analyticsService.context);
            if (wrapper == null) {
                ConsentConfig consentConfig = analyticsService.consentConfig;
                // ensureInitialized is called on the config before its error log is used, on both
                // failure paths.
                AnalyticsService.ensureInitialized(consentConfig);
                consentConfig.errorLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // Anything thrown from this lookup or the version read is caught below rather than
            // propagated.
            PackageInfo packageInfo = wrapper.getPackageInfo("com.android.vending", 128);
            // Lowest Play Store version code accepted for the Install Referrer check.
            return packageInfo.versionCode >= 80837300;
        } catch (Exception e) {
            // Any exception ends here, so callers only ever see true or false.
            ConsentConfig consentConfig = analyticsService.consentConfig;
            AnalyticsService.ensureInitialized(consentConfig);
            consentConfig.errorLog.logWithArg(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
