/*
 * Click handler that sends the post it was built with to the holder's postEvent.onCommentClick.
 */
package app.post.ui

import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder

internal class PostInfoAction3(
    private val holder: PostInfoViewHolder,
    private val info: PostInfo,
) : () -> Unit {
  override fun invoke() {
    holder.postEvent.onCommentClick(info)
  }
}
