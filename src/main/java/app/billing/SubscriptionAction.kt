package app.billing

/** What an about-screen tap asks the screen to do; the view model emits these as its events. */
sealed interface SubscriptionAction

/** Opens the store's subscription page, for the product [sku] when there is one. */
data class ManageSubscription(val sku: String?) : SubscriptionAction

/** Opens the app's store page to rate it. */
object OpenStore : SubscriptionAction

/** Opens the privacy policy. */
object OpenPolicy : SubscriptionAction

/** Opens the Play terms of service. */
object OpenTerms : SubscriptionAction

/** Opens the paywall. */
object OpenPaywall : SubscriptionAction
