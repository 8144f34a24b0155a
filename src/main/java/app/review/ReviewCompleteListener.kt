package app.review

import android.util.Log
import app.extension.simpleNameOf
import tasks.OnCompleteListener
import tasks.Response

class ReviewCompleteListener(
    val owner: ReviewManager
) : OnCompleteListener {
    /**
     * Only logs completion; the response's success or failure is never inspected.
     */
    override fun onComplete(response: Response) {
        Log.d(owner.simpleNameOf, "app review completed!")
    }
}
