package app.billing

import N6.M_2
import N6.P_2
import N6.U_2
import android.content.Context
import callbacks.ActionCallback

internal suspend fun subscriptionActionCoroutine(
    eventsFlow: M_2<SubscriptionAction>,
    context: Context,
    onManage: ActionCallback
) {
    val flowStep = N6.k_2(1)
    val secondFlow = N6.p_2(flowStep, eventsFlow, null)
    // Chains the flow steps, then handles each action through handleSubscriptionAction, one at a
    // time.
    val firstFlow = P_2(1, secondFlow)
    U_2.g(firstFlow) { action ->
        handleSubscriptionAction(action, context, onManage)
    }
}
