package app.review

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/** Asks Play for the in-app review; the result is not waited for. */
class ReviewLauncher(private val activity: Activity) {
    fun requestReview() {
        val manager = ReviewManagerFactory.create(activity)
        // A failed request is dropped silently, and the caller never learns whether the review was
        // shown.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
        }
    }

    /** Asks for the review, as [requestReview] does. */
    fun execute() = requestReview()
}
