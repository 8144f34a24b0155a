/*
 * Bravo click handler that sends the post to onBravoClick only when user details are loaded and
 * the resolved character allows bravo.
 */
package app.post.ui

import app.model.mapper.getCharacterType
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder

internal class BravoPostAction(
    private val holder: PostInfoViewHolder,
    private val info: PostInfo,
) : () -> Unit {
  override fun invoke() {
    val userDetailInfo = holder.userRepository.userDetailInfo
    if (userDetailInfo != null) {
      // The !! assumes hostScreen is set whenever user details exist, and a null host throws here.
      val hostScreen = holder.hostScreen!!
      val character = userDetailInfo.getCharacterType(hostScreen)
      // A null character and a null enableBravo flag both count as disabled, so the click is
      // dropped.
      if (character?.enableBravo != null && character.enableBravo) {
        holder.postEvent.onBravoClick(info)
      }
    }
  }
}
