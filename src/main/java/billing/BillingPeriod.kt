package billing

import app.pricing.getIsoPeriod
import com.revenuecat.purchases.Package

/** The package's billing period as ISO 8601 (the name R8 gave app.pricing's getIsoPeriod here). */
fun billingPeriod(pkg: Package): String = pkg.getIsoPeriod()
