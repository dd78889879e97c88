/*
 * Turns a package's price and billing period into localized display text. One-unit periods use
 * singular unit strings, and longer periods use quantity plurals. describePrice builds the amount
 * and currency prefix and hands multi-unit periods to getPeriodUnitName. The companion reads
 * string values nested in an offering's metadata.
 */
package app.pricing

import android.content.Context
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.Period

class PriceFormatter(val context: Context) {

    /**
     * Resolves the quantity-2 day and week plurals only on first access to value.
     */
    val deferredResources = lazy {
        Pair(
            context.resources.getQuantityString(R.plurals.day, 2),
            context.resources.getQuantityString(R.plurals.week, 2)
        )
    }

    /**
     * Returns "<amount> <currency> / <period>", or null when the product has no period.
     */
    fun describePrice(
        pkg: Package
    ): String? {
        // Micros are divided by one million and shown with two decimals in the default locale, so
        // 4990000 micros in USD gives "4.99 USD".
        return "${"%.2f".format(pkg.product.price.amountMicros / 1_000_000f)} ${pkg.product.price.currencyCode}".let {
            val period = pkg.product.period
            if (period == null) {
                null
            } else {
                if (period.value == 1) {
                    // String resource ids of the single unit names
                    "$it / ${
                        when (period.unit) {
                            Period.Unit.YEAR -> R.string.period_year
                            Period.Unit.MONTH -> R.string.period_month
                            Period.Unit.WEEK -> R.string.period_week
                            Period.Unit.DAY -> R.string.period_day
                            else -> null
                        }?.let { res -> context.getString(res) }?.lowercase()
                    }"
                } else {
                    "$it / ${getPeriodUnitName(period)?.lowercase()}"
                }
            }
        }
    }

    fun getPeriodUnitName(period: Period): String? {
        val pluralRes = when (period.unit) {
            Period.Unit.YEAR -> R.plurals.year
            Period.Unit.MONTH -> R.plurals.month
            Period.Unit.WEEK -> R.plurals.week
            Period.Unit.DAY -> R.plurals.day
            else -> null
        }
        // The count picks the plural form and also fills its placeholder, so a period of 3 MONTH
        // yields the three-month form.
        return pluralRes?.let { context.resources.getQuantityString(it, period.value, period.value) }
    }

    companion object {
        @JvmStatic
        fun getMetadataString(offering: Offering, metadataKey: String, subKey: String?, default: String): String {
            if (subKey != null) {
                // The nested string is returned only when the entry under metadataKey is a map
                // holding a String at subKey. A null subKey, a missing entry or a wrong type falls
                // back to default.
                val subMap = offering.metadata.get(metadataKey) as? Map<*, *>
                (subMap?.get(subKey) as? String)?.let { return it }
            }
            return default
        }
    }
}
