/* Stand-in for RevenueCat's suspend forms of the callback calls (purchases-android CoroutinesExtensions). */
package com.revenuecat.purchases

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** Fails with a PurchasesTransactionException when the purchase does not go through. */
suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult = suspendCoroutine { continuation ->
    purchaseWith(
        purchaseParams,
        { error, userCancelled -> continuation.resumeWithException(PurchasesTransactionException(error, userCancelled)) },
    ) { transaction, customerInfo -> continuation.resume(PurchaseResult(transaction!!, customerInfo)) }
}

suspend fun Purchases.awaitCustomerInfo(): CustomerInfo = suspendCoroutine { continuation ->
    getCustomerInfoWith({ continuation.resumeWithException(PurchasesException(it)) }) { continuation.resume(it) }
}
