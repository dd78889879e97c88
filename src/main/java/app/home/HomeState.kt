package app.home

/** What the home screen shows: free users get the banner and the upgrade option. */
data class HomeState(val isPremium: Boolean)

/** The home screen's premium state under the name ActionLambda uses. */
typealias HomeViewModel = app.purchase.PurchaseStateViewModel
