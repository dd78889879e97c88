package dialogs

/** What the user chose in a permission dialog. */
enum class CalibrationAction(val value: String) {
    /**
     * Each value is the constant's name in lower case; new entries should follow this.
     */
    CANCEL("cancel"),
    OPEN_SETTINGS("open_settings"),
}
