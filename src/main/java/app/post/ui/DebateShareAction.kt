/*
 * Share click handler that checks the resolved character's enableShare flag, expands the post text
 * to all its lines, then schedules the share.
 */
package app.post.ui

import app.model.mapper.getCharacterType
import com.alsaria.social.databinding.HolderDebatePostInfoDebateBinding
import com.alsaria.social.mvvm.model.data.post.PostInfo
import share.ShareRunnable

internal class DebateShareAction(
    private val viewHolder: DebatePostHolder,
    private val binding: HolderDebatePostInfoDebateBinding,
    private val info: PostInfo,
) : () -> Unit {
  override fun invoke() {
    val userDetailInfo = viewHolder.userInfoViewModel.userDetailInfo
    if (userDetailInfo != null) {
      val hostScreen = viewHolder.hostScreen!!
      val character = userDetailInfo.getCharacterType(hostScreen)
      // A null character or a null flag both fail == true, so the click does nothing.
      if (character?.enableShare == true) {
        // The line limit is lifted first; post() queues ShareRunnable on the UI thread to run
        // later, after this maxLines change has asked for a new layout.
        binding.viewDebateDetail.tvPostContent.maxLines = Int.MAX_VALUE
        binding.viewDebateDetail.tvPostContent.post(ShareRunnable(1, viewHolder, info))
      }
    }
  }
}
