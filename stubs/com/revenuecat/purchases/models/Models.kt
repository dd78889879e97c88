/*
 * Stand-in for RevenueCat's product models (purchases-android, com.revenuecat.purchases.models): a
 * product with its price, billing period and subscription options, and the store transaction a
 * purchase gives. Only the members the app reads.
 */
package com.revenuecat.purchases.models

/** A price: [amountMicros] millionths of a unit of [currencyCode], e.g. 4_990_000 USD is "$4.99". */
class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

/** A billing period such as one month ("P1M") or three days ("P3D"). */
class Period(val value: Int, val unit: Unit, val iso8601: String) {
    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }

    companion object Factory {
        /** Reads an ISO 8601 period of one unit, e.g. "P1Y", "P3M", "P1W", "P3D". */
        fun create(iso8601: String): Period {
            val match = Regex("P(\\d+)([DWMY])").matchEntire(iso8601) ?: return Period(0, Unit.UNKNOWN, iso8601)
            val unit = when (match.groupValues[2]) {
                "D" -> Unit.DAY
                "W" -> Unit.WEEK
                "M" -> Unit.MONTH
                else -> Unit.YEAR
            }
            return Period(match.groupValues[1].toInt(), unit, iso8601)
        }
    }
}

/** One phase of a subscription option: [price] for each [billingPeriod]. */
class PricingPhase(val billingPeriod: Period, val price: Price)

/** A way to buy a subscription: its phases in order; a free trial starts with a phase that costs 0. */
class SubscriptionOption(val id: String, val pricingPhases: List<PricingPhase>) {
    val freePhase: PricingPhase? get() = pricingPhases.firstOrNull { it.price.amountMicros == 0L }
}

/** The options of one subscription product. */
class SubscriptionOptions(options: List<SubscriptionOption>) : List<SubscriptionOption> by options {
    /** The first option that starts with a free phase, or null. */
    val freeTrial: SubscriptionOption? get() = firstOrNull { it.freePhase != null }
}

/** A product of the store. */
interface StoreProduct {
    val id: String
    val title: String
    val description: String
    val price: Price
    /** Null for a product that is not a subscription. */
    val period: Period?
    val subscriptionOptions: SubscriptionOptions?
}

/**
 * A product defined locally rather than fetched from a store; a [freeTrialPeriod] adds an option
 * that starts with that long a free phase.
 */
class TestStoreProduct(
    override val id: String,
    override val title: String,
    override val description: String,
    override val price: Price,
    override val period: Period?,
    freeTrialPeriod: Period? = null,
) : StoreProduct {
    override val subscriptionOptions: SubscriptionOptions? = period?.let { basePeriod ->
        val base = PricingPhase(basePeriod, price)
        val free = freeTrialPeriod?.let { PricingPhase(it, Price("Free", 0L, price.currencyCode)) }
        SubscriptionOptions(
            listOfNotNull(
                free?.let { SubscriptionOption("$id:free-trial", listOf(it, base)) },
                SubscriptionOption("$id:base", listOf(base)),
            )
        )
    }
}

/** A completed purchase of [productIds]. */
class StoreTransaction(
    val productIds: List<String>,
    val purchaseToken: String,
)
