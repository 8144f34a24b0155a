/*
 * Completion callback for the review-flow request. On success it stores the ReviewInfo in the
 * owning ReviewManager so a later doReview can launch; otherwise it logs the exception.
 */
package app.review

import android.util.Log
import app.extension.simpleNameOf
import com.google.android.play.core.review.ReviewInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task as Response

class ReviewTaskListener(
    val owner: ReviewManager
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(response: Response<ReviewInfo>) {
        if (response.isSuccessful()) owner.reviewInfo = response.getResult() as ReviewInfo?
        else Log.d(owner.simpleNameOf(), "request exception: ${response.getException()}")
    }
}
