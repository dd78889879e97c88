package app.pricing

import com.revenuecat.purchases.Package

/** getIsoPeriod() as a property, the form the paywall's purchase collector reads. */
val Package.isoPeriod: String get() = getIsoPeriod()
