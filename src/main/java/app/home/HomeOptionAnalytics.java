/*
 * Logs a Firebase "select_home_option" event recording the chosen home option and whether the user
 * is premium.
 */
package app.home;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsLogger;

public final class HomeOptionAnalytics extends AnalyticsLogger {

    public HomeOptionAnalytics(FirebaseAnalytics firebaseanalytics) {
        super(firebaseanalytics);
    }

    /**
     * A null homedest throws NullPointerException when its variant is read, so no event is logged.
     */
    public final void logHomeOption(boolean flag, HomeOption homedest) {
        Bundle bundle = new Bundle();
        bundle.putString("premium_user", AnalyticsLogger.premiumString(flag));
        bundle.putString("variant", homedest.variant);
        ((FirebaseAnalytics) analytics).logEvent("select_home_option", bundle);
    }
}
