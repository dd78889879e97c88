package app.billing

import kotlinx.coroutines.flow.Flow
import android.content.Context
import callbacks.ActionCallback

internal suspend fun subscriptionActionCoroutine(
    eventsFlow: Flow<SubscriptionAction>,
    context: Context,
    onManage: ActionCallback
) {
    // Handles each action through handleSubscriptionAction, one at a time.
    eventsFlow.collect { action ->
        handleSubscriptionAction(action, context, onManage)
    }
}
