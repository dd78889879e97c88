/*
 * Turns each `SubscriptionAction` into one platform action: opening the Play subscriptions page,
 * the store listing, the policy or terms pages, or the paywall callback. Every action except the
 * paywall needs `context` to be an `Activity` and does nothing otherwise.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import callbacks.ActionCallback
import util.MainExecutors

internal fun handleSubscriptionAction(
    action: SubscriptionAction,
    context: Context,
    onManage: ActionCallback
) {
    when (action) {
        is ManageSubscription -> {
            val productId = action.sku
            // A null sku drops the parameter; sku pro gives `&sku=pro` at the end of the URL.
            val skuParam = if (productId != null) "&sku=$productId" else ""
            val intentUrl = "https://play.google.com/store/account/subscriptions?package=${context.packageName}$skuParam"
            val activity = context as? Activity
            if (activity != null) {
                MainExecutors.openUrl(activity, intentUrl)
            }
        }
        OpenStore -> {
            val activity = context as? Activity ?: return
            val packageName = activity.packageName
            // The `market:` link is tried first. If it throws, the web listing is tried, and a
            // second failure is swallowed, so the action never throws.
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                )
            } catch (e: Exception) {
                val url = "https://play.google.com/store/apps/details?id=$packageName"
                val fallback = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                try {
                    activity.startActivity(fallback)
                } catch (e2: Exception) {
                }
            }
        }
        OpenPolicy -> {
            (context as? Activity)?.let { MainExecutors.openUrl(it, "https://www.publisher.example/policy-new.html") }
        }
        OpenTerms -> {
            (context as? Activity)?.let { MainExecutors.openUrl(it, "https://play.google.com/about/play-terms/index.html") }
        }
        OpenPaywall -> {
            // Opening the paywall needs no Activity; it always runs the callback.
            onManage.invoke()
        }
    }
}
