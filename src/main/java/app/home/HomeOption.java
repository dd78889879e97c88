/*
 * Fixed set of home-screen options, each tagged with a lowercase key.
 */
package app.home;

public enum HomeOption
{
    BUBBLE_LEVEL("bubble_level"),
    LASER_LEVEL("laser_level"),
    APP_INFO("app_info"),
    HARDWARE_BACK("hardware_back"),
    PREMIUM_UPGRADE("premium_upgrade");

    /**
     * Sent as the "variant" event parameter by HomeOptionAnalytics.
     */
    public final String variant;

    private HomeOption(String s)
    {
        variant = s;
    }
}
