/*
 * Completion callback for the launched review flow; it logs under the owner's simple name whether
 * or not the task succeeded.
 */
package app.review

import android.util.Log
import app.extension.simpleNameOf
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task as Response

class ReviewCompleteListener(
    val owner: ReviewManager
) : OnCompleteListener<Void> {
    override fun onComplete(response: Response<Void>) {
        Log.d(owner.simpleNameOf(), "app review completed!")
    }
}
