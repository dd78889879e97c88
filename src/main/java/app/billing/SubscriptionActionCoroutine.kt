package app.billing

import kotlinx.coroutines.flow.Flow as M_2
import android.content.Context
import callbacks.ActionCallback

internal suspend fun subscriptionActionCoroutine(
    eventsFlow: M_2<SubscriptionAction>,
    context: Context,
    onManage: ActionCallback
) {
    // Handles each action through handleSubscriptionAction, one at a time.
    eventsFlow.collect { action ->
        handleSubscriptionAction(action, context, onManage)
    }
}
