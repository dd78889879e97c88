package app.billing

/**
 * What an about-screen tap asks the screen to do. The view model emits these as [AboutEvent]s
 * under the names of the companion.
 */
sealed interface SubscriptionAction {
    companion object {
        val Primary: SubscriptionAction get() = OpenPolicy
        val Secondary: SubscriptionAction get() = OpenStore
        val Tertiary: SubscriptionAction get() = Dismiss
        val Quaternary: SubscriptionAction get() = OpenTerms

        fun ShowMessage(message: String?): SubscriptionAction = ManageSubscription(message)
    }
}

/** Opens the store's subscription page, for the product [sku] when there is one. */
data class ManageSubscription(val sku: String?) : SubscriptionAction

/** Opens the app's store page to rate it. */
object OpenStore : SubscriptionAction

object OpenPolicy : SubscriptionAction

object OpenTerms : SubscriptionAction

/** Opens the paywall. */
object Dismiss : SubscriptionAction

typealias AboutEvent = SubscriptionAction
