package app.dating.ui

import app.dating.PhotoActionListener
import app.profile.UserProfile
import dating.util.getAllMedias

/**
 * Tap on a photo of a dating card: the card moves on to the next photo (wrapping to the first).
 */
class UserCardActionListener(
    private val holder: MyDatingCardViewHolder,
    private val item: UserProfile,
) : PhotoActionListener {
    override fun onPhotoClick(position: Int) {
        holder.advancePhoto(position, item.getAllMedias().size)
    }
}
