/*
 * Stand-in for Play In-App Review (com.google.android.play.core.review): the manager records each
 * call in [ReviewManagerFactory.calls] and its tasks succeed; no review dialog is shown.
 */
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.play.core.tasks.Task

class ReviewInfo

interface ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo>
    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?>
}

object ReviewManagerFactory {
    /** The calls made on the managers, in order: "requestReviewFlow", "launchReviewFlow". */
    @JvmField
    val calls: MutableList<String> = ArrayList()

    @JvmStatic
    fun create(context: Context): ReviewManager = object : ReviewManager {
        override fun requestReviewFlow(): Task<ReviewInfo> {
            calls.add("requestReviewFlow")
            return Task.forResult(ReviewInfo())
        }

        override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> {
            calls.add("launchReviewFlow")
            return Task.forResult(null)
        }
    }
}
