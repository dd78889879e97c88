package app.back

/** Which back the user left a screen with: the hardware back or the screen's back button. */
enum class BackSource(val value: String) {
    /**
     * value is what leave_about_app logs as its source.
     */
    HARDWARE_BACK("hardware_back"),
    BACK_BUTTON("back_button"),
}
