/*
 * Merges newly picked media into the post's image adapter. Images are accepted at once, videos
 * only after a duration check, and any other type is skipped. Each accepted URI gets persistent
 * read permission, and the combined list is capped at ten, with a toast when it overflows.
 */
package app.post.callbacks

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.extension.isVideoUri
import app.extension.showToast
import com.alsaria.social.mvvm.view.post.CreatePostActivity
import com.obtefen.gale.R

class CreatePostImagesPickedLambda(private val activity: CreatePostActivity) :
    Function1<List<Uri>, Unit> {
    override fun invoke(list: List<Uri>) {
        // Copy of the current list, so existing items stay ahead of new picks.
        val allImages = ArrayList(activity.postImageAdapter.images)
        for (uri in list) {
            when {
                // A null MIME type skips this branch and falls through to the video check.
                activity.contentResolver.getType(uri)?.contains("image") == true -> {

                    // Persisted read access lets the URI still be opened after the picker's
                    // temporary grant ends.
                    activity.application.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    allImages.add(uri)
                }

                uri.isVideoUri(
                    activity
                ) -> {

                    // A video is accepted only if its duration is between 3 and 20 seconds
                    val isVideoDurationValid: Boolean =
                        try {
                            MediaMetadataRetriever().let { mmr ->
                                try {
                                mmr.setDataSource(activity, uri)
                                // A missing or non-numeric duration becomes 0 ms and is rejected.
                                val duration: Long =
                                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                        ?.toLongOrNull()
                                        ?: 0
                                // Milliseconds, bounds inclusive: 3000 and 20000 pass, 2999 and
                                // 20001 fail.
                                duration in 3000..20000
                                } finally {
                                    mmr.release()
                                }
                            }
                        } catch (e: Exception) {
                            // Any failure while reading metadata counts as an invalid video.
                            false
                        }

                    if (isVideoDurationValid) {
                        activity.application.contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        allImages.add(uri)
                    } else {
                        activity.showToast(
                            message = activity.getString(R.string.create_post_video_duration_limitation)
                        )
                    }
                }
                else -> {}
            }
        }
        // Example: 8 existing items plus 4 picked gives 12, so the toast shows and the last two
        // picked are dropped.
        if (allImages.size > 10) {
            activity.showToast(
                message = activity.getString(R.string.create_post_images_limitation, 10)
            )
        }
        activity.postImageAdapter.images = allImages.take(10)
        activity.postImageAdapter.notifyDataSetChanged()

    }
}
