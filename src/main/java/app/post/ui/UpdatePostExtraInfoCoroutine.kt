/*
 * Wraps the debate holder's extra-info refresh as a suspending callback that takes a stored post.
 * The refresh then redraws the save icon, the total upvote count, the super-like count and row,
 * the user's own upvote count, and the choice between the plain upvote row and the super-like
 * upvote row. It only touches views, so the caller must invoke it on the main thread. It also
 * reads hostScreen with !!, which throws if no host screen is set.
 */
package app.post.ui

import android.view.View
import app.ui.image.BindingViewHolder.Companion.loadImageResource
import com.alsaria.social.databinding.HolderDebatePostInfoDebateBinding
import com.alsaria.social.mvvm.model.database.post.RealmPostInfo
import com.obtefen.gale.R

/**
 * Lets the private extension be passed wherever a suspend (RealmPostInfo) -> Unit is expected.
 */
internal class UpdatePostExtraInfoCoroutine(private val viewHolder: DebatePostHolder) :
    suspend (RealmPostInfo) -> Unit {
  override suspend fun invoke(post: RealmPostInfo) {
    viewHolder.updatePostExtraInfo(post)
  }
}

/**
 * 更新贴文额外资讯显示（点赞数、超赞数、书签状态等）。
 *
 * 根据贴文的 [RealmPostInfo] 资料更新 UI 元件的显示状态，包括：
 * - 按赞数量显示
 * - 超赞数量显示
 * - 书签图示状态
 * - 根据使用者点赞数决定显示普通赞或超赞
 *
 * @receiver DebatePostHolder 实例
 * @param post RealmPostInfo 物件，包含贴文额外资讯
 */
private fun DebatePostHolder.updatePostExtraInfo(post: RealmPostInfo) {
  // The cast throws ClassCastException if the holder was bound with any other binding type.
  val binding = binding as HolderDebatePostInfoDebateBinding

  // 更新书签图示
  val saved = post.saved
  binding.ivSave.loadImageResource(
      if (saved) R.drawable.icon_save_filled else R.drawable.icon_save,
  )

  // 更新按赞数量
  val totalUpvoteCount = post.totalUpvoteCount
  val userUpvoteCount = post.userUpvoteCount
  val superLikeCount = post.superLikeCount

  // 判断是否为超赞（10个以上赞）
  val isSuperLike = userUpvoteCount >= 10

  // getString formats totalUpvoteCount into the upvote string resource.
  binding.tvPostUpvote.text =
      hostScreen!!.getString(R.string.post_info_extra_info_upvote, totalUpvoteCount)

  // 更新超赞数量
  binding.llSuperLike.visibility = if (superLikeCount > 0) View.VISIBLE else View.GONE
  // The text is updated even while llSuperLike is hidden for a count of 0.
  binding.tvSuperLike.text =
      hostScreen!!.getString(R.string.post_info_super_like_count, superLikeCount)

  // 更新赞图示（普通赞或超赞）
  binding.ivUpvote.loadImageResource(
      if (isSuperLike) {
        // Chosen for a user count of 10 or more; for example, 12 shows this icon.
        R.drawable.icon_super_nice
      } else if (userUpvoteCount in 1..9) {
        // For counts from 1 to 9; for example, 3 shows the filled plain icon.
        R.drawable.icon_nice_filled
      } else {
        // Chosen when the user count is 0 or below.
        R.drawable.icon_nice
      },
  )

  // 更新使用者按赞数
  binding.tvUserUpvoteCount.visibility = if (userUpvoteCount == 0) View.GONE else View.VISIBLE
  // The text is set even when the count is 0 and the view is hidden.
  binding.tvUserUpvoteCount.text =
      hostScreen!!.getString(R.string.post_info_user_upvote_count, userUpvoteCount)

  // 根据是否为超赞显示不同的 UI
  binding.llUpvote.visibility = if (!isSuperLike) View.VISIBLE else View.GONE
  // Exactly one of llUpvote and llUpvoteSuperLike is visible for any count; for example, 9 shows
  // llUpvote and 10 shows llUpvoteSuperLike.
  binding.llUpvoteSuperLike.visibility = if (isSuperLike) View.VISIBLE else View.GONE
}
