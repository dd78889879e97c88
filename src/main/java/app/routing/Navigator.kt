package app.routing

/** Where the onboarding goes when a subscribed user finishes it. */
interface Navigator {
    /** Opens the home screen. */
    fun openMain()
}
