package events

/** The actions of the about screen. */
enum class RequestReviewType(val value: String) {
    /**
     * Each value is the constant's name in lower case; new entries should follow this.
     */
    RATE_US("rate_us"),
    PRIVACY_POLICY("privacy_policy"),
    TERMS_OF_SERVICE("terms_of_service"),
    PREMIUM_UPGRADE("premium_upgrade"),
    MANAGE_SUBSCRIPTION("manage_subscription"),
}
