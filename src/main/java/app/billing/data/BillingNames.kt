package app.billing.data

/** The billing classes under the names AboutViewModel imports. */
typealias BillingStateRepository = app.billing.BillingStateRepository
/**
 * Aliases only: each name is the same class as its target, so either import works.
 */
typealias BillingClientWrapper = app.billing.BillingManager
