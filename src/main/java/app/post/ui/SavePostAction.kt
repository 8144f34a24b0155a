/*
 * Save click handler that passes the row position and post to onSaveClick only when user details
 * exist and the resolved character has enableSave set.
 */
package app.post.ui

import app.model.mapper.getCharacterType
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder

internal class SavePostAction(
    private val holder: PostInfoViewHolder,
    private val info: PostInfo,
) : () -> Unit {
  override fun invoke() {
    val userDetailInfo = holder.userRepository.userDetailInfo
    if (userDetailInfo != null) {
      val hostScreen = holder.hostScreen!!
      val character = userDetailInfo.getCharacterType(hostScreen)
      // A null character and a null enableSave flag both count as disabled.
      if (character?.enableSave != null && character.enableSave) {
        val position = holder.adapterPositionOrNull
        // Without an adapter position the click is dropped silently, even when saving is allowed.
        if (position != null) {
          holder.postEvent.onSaveClick(position, info)
        }
      }
    }
  }
}
