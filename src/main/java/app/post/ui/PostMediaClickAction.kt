/*
 * Passes the post, its media list and the tapped index to the holder listener's onPostTagsChanged.
 */
package app.post.ui

import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder

class PostMediaClickAction(
    private val holder: PostInfoViewHolder,
    private val info: PostInfo,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        holder.listener.onPostTagsChanged(info, info.medias, index)
    }
}
