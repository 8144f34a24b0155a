/*
 * Tap action handing the avatar image view and the score's user to the holder's listener, with no
 * adapter position check.
 */
package app.social.holder

import com.alsaria.social.databinding.HolderSuperLikeScoreBinding
import com.alsaria.social.mvvm.model.data.user.SuperLikeScore

class SuperLikeAvatarAction(private val holder:SuperLikeScoreHolder,private val binding:HolderSuperLikeScoreBinding,private val score:SuperLikeScore):()->Unit {
    override fun invoke() {
        holder.listener.onUserAvatarBound(binding.ivUserAvatar, score.user)
    }
}
