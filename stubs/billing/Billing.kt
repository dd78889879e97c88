/* Stand-in for Play Billing under the R8 names the merged files use: the setup listener, its result, a pricing phase. */
package billing

typealias BillingOutcome = com.android.billingclient.api.BillingResult

typealias BillingStateListener = com.android.billingclient.api.BillingClientStateListener

typealias PurchaseRecord = com.android.billingclient.api.ProductDetails.PricingPhase
