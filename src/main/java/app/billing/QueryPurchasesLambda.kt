/*
 * Looks up current purchases off the main thread and reports the first product as a
 * subscription-management message.
 */
package app.billing

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QueryPurchasesLambda(private val viewModel: AboutViewModel) {
    suspend operator fun invoke() {
        val message = withContext(Dispatchers.IO) {
            // Null if the query result or its product list is null, or if the list is empty.
            viewModel.billingClient.queryPurchases()?.products?.firstOrNull()
        }
        // Emitting in a new coroutine lets invoke return without waiting for collectors.
        viewModel.viewModelScope.launch {
            EmitMessageLambda(viewModel, message).invoke()
        }
    }
}
