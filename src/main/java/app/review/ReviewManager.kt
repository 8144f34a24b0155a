package app.review

import android.content.Context
import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewManager(context: Context) {
    val manager by lazy {
        // Prefers the application context and falls back to the given context when that is null.
        ReviewManagerFactory.create(context.applicationContext ?: context)
    }
    var reviewInfo: ReviewInfo? = null

    // Asks Play for a review flow ahead of time; ReviewTaskListener keeps the answer.
    fun prepareReview() {
        manager.requestReviewFlow().addOnCompleteListener(ReviewTaskListener(this))
    }

    // Shows the review flow only when prepareReview got a ReviewInfo.
    fun doReview(activity: Activity) {
        val info = reviewInfo ?: return
        manager.launchReviewFlow(activity, info).addOnCompleteListener(ReviewCompleteListener(this))
    }
}
