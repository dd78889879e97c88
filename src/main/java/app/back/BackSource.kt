package app.back

enum class BackSource(val value: String) {
    HARDWARE_BACK("hardware_back"),
    BACK_BUTTON("back_button"),
}
