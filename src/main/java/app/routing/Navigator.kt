package app.routing

/** Where the onboarding goes when a subscribed user finishes it. */
interface Navigator {
    /** Opens the home screen. */
    fun openMain()
}

/** A navigator whose [Navigator.openMain] runs [openMain]. */
fun Navigator(openMain: () -> Any?): Navigator = object : Navigator {
    override fun openMain() {
        // The value the lambda returns is dropped, because this method returns Unit.
        openMain()
    }
}
