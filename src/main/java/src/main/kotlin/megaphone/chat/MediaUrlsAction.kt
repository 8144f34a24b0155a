/*
 * Collects the URL of each media item and passes them to the sent holder's listener.
 */
package megaphone.chat

import com.alsaria.megaphone.mvvm.model.data.auth.MegaphoneMedia

internal class MediaUrlsAction(private val mediaList: List<MegaphoneMedia>?, private val holder: MegaphoneSentViewHolder) : () -> Unit {
    override fun invoke() {
        // A null list counts as empty, so the listener is not called.
        val mediaUrls = mediaList?.map { it.url } ?: emptyList()
        if (mediaUrls.isNotEmpty()) {
            holder.listener.onMessageListLoaded(mediaUrls)
        }
    }
}
