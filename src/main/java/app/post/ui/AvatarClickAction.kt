/*
 * A callable that, when run, hands the post's avatar image view and its post info to the holder's
 * post callback through onPostImageBound.
 */
package app.post.ui

import com.alsaria.social.databinding.HolderPostInfoBinding
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder

internal class AvatarClickAction(
    private val binding: HolderPostInfoBinding,
    private val info: PostInfo,
    private val holder: PostInfoViewHolder
) : () -> Unit {

    override fun invoke() = with(holder) {
        postCallback.onPostImageBound(binding.ivUserAvatar, info)
    }

}
