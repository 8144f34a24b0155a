/*
 * Handles the response of one photo-staging Graph request. It stores the staged URI in its results
 * slot, or the caught exception in the owner's errors slot at the same index. It then counts down
 * the latch shared by the batch.
 */
package app.content

import com.facebook.FacebookException
import com.facebook.FacebookGraphResponseException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import java.util.concurrent.CountDownLatch

class PhotoStagingCallback(
    private val results: Array<String?>,
    private val index: Int,
    private val owner: PhotoStager.StagingTask,
    private val latch: CountDownLatch
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            // A Graph error is checked before the body is read, so an error response never writes
            // a result.
            response.error?.let {
                throw FacebookGraphResponseException(
                    response,
                    it.errorMessage ?: "Error staging photo."
                )
            }

            val body = response.jsonObject ?: throw FacebookException("Error staging photo.")
            val staged: String? = body.optString("uri")

            if (staged != null) {
                results[index] = staged
            } else {
                throw FacebookException("Error staging photo.")
            }
        } catch (e: Exception) {
            owner.errors[index] = e
        }

        // This is reached both on success and after any caught Exception, so a thread waiting on
        // the latch is released either way.
        latch.countDown()
    }

}
