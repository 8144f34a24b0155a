package app.review

import android.content.Context
import reviewclient.ReviewClient
import reviewclient.ReviewInfo
import reviewclient.ReviewService

class ReviewManager(context: Context) {
    val manager by lazy {
        // Prefers the application context and falls back to the given context when that is null.
        ReviewClient(ReviewService(context.applicationContext ?: context))
    }
    var reviewInfo: ReviewInfo? = null
}
