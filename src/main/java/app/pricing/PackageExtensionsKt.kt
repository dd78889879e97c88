/*
 * Package extensions that read the product period as ISO 8601 text and detect a free trial.
 */
package app.pricing

import com.revenuecat.purchases.Package

fun Package.getIsoPeriod(): String {
    return this.product.period?.iso8601 ?: ""
}

fun Package.hasFreeTrial(): Boolean {
    val subscriptionOptions = this.product.subscriptionOptions
    return subscriptionOptions != null &&
        subscriptionOptions.freeTrial?.freePhase?.billingPeriod != null
}
