/* Stand-in for the billing glue's connection holder (R8 name): [ready] completes once the billing client is set up. */
package store

import kotlinx.coroutines.CompletableDeferred

interface BillingConnector {
    val ready: CompletableDeferred<Any?>
}
