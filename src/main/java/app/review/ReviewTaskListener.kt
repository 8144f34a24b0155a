package app.review

import android.util.Log
import app.extension.simpleNameOf
import reviewclient.ReviewInfo
import tasks.OnCompleteListener
import tasks.Response

class ReviewTaskListener(
    val owner: ReviewManager
) : OnCompleteListener {
    override fun onComplete(response: Response) {
        // On failure reviewInfo keeps its previous value; the cast accepts a null result.
        if (response.isSuccessful()) owner.reviewInfo = response.getResult() as ReviewInfo?
        else Log.d(owner.simpleNameOf, "request exception: ${response.getException()}")
    }
}
