/*
 * Refreshes a post card's save, upvote and super-like views from a RealmPostInfo. The save icon
 * follows the saved flag. The totals fill the upvote and super-like texts, and the super-like row
 * hides at zero. The user's own upvote count picks one of three upvote icons, and at ten or more
 * it swaps the normal upvote row for the super-like row.
 */
package app.post.ui

import androidx.core.view.isVisible
import app.ui.image.BindingViewHolder.Companion.loadImageResource
import com.alsaria.social.mvvm.model.database.post.RealmPostInfo
import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder
import com.obtefen.gale.R

class PostExtraInfoUpdater(
    private val holder: PostInfoViewHolder,
) {
    fun update(post: RealmPostInfo) {
        // The outer with exposes PostInfoViewHolder's companion members inside the block, and the
        // inner with supplies holder's binding and host screen.
        with(PostInfoViewHolder) {
            with(holder) {
                val isSaved = post.saved
                binding.ivSave.loadImageResource(
                    if (isSaved) R.drawable.icon_save_filled else R.drawable.icon_save
                )
                val totalUpvote = post.totalUpvoteCount
                val totalSuperLikeCount = post.superLikeCount
                val userUpvote = post.userUpvoteCount
                // ten or more own upvotes switch to the super-like display
                val isMaxUpvote = userUpvote >= 10
                // A null host screen makes the !! throw before any text is set.
                val context = hostScreen!!
                binding.tvPostUpvote.text =
                    context.getString(R.string.post_info_extra_info_upvote, totalUpvote)
                binding.llSuperLike.isVisible = totalSuperLikeCount > 0
                binding.tvSuperLike.text =
                    context.getString(R.string.post_info_super_like_count, totalSuperLikeCount)
                binding.ivUpvote.loadImageResource(
                    when {
                        isMaxUpvote -> R.drawable.icon_super_nice
                        // For example, 0 gives icon_nice, 5 gives icon_nice_filled and 12 gives
                        // icon_super_nice.
                        userUpvote in 1..9 -> R.drawable.icon_nice_filled
                        else -> R.drawable.icon_nice
                    }
                )
                // The personal count text shows for any non-zero count.
                binding.tvUserUpvoteCount.isVisible = userUpvote != 0
                binding.tvUserUpvoteCount.text =
                    context.getString(R.string.post_info_user_upvote_count, userUpvote)
                // These two rows use opposite conditions, so exactly one of them is visible.
                binding.llUpvote.isVisible = !isMaxUpvote
                binding.llUpvoteSuperLike.isVisible = isMaxUpvote
            }
        }
    }
}
