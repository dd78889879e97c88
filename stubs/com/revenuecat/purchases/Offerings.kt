/*
 * Stand-in for RevenueCat's offerings (purchases-android): the packages a paywall offers, grouped
 * in offerings, one of them current.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

enum class PackageType { WEEKLY, MONTHLY, ANNUAL }

/** A [product] as offering [offering] presents it. */
class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct, val offering: String)

class Offering(
    val identifier: String,
    val metadata: Map<String, Any>,
    val availablePackages: List<Package>,
)

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    /** The offering shown at [placementId]; every placement shows the current offering. */
    fun getCurrentOfferingForPlacement(placementId: String): Offering? = current
}
