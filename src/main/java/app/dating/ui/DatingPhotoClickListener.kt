package app.dating.ui

import app.dating.PhotoActionListener
import app.profile.UserProfile
import dating.util.getAllMedias

/**
 * Tap on a photo of a swipe card: the card moves on to the next photo (wrapping to the first) and
 * shows the info group that goes with it.
 */
class DatingPhotoClickListener(
    private val item: UserProfile,
    private val holder: DatingCardHolder,
) : PhotoActionListener {
    override fun onPhotoClick(position: Int) {
        val photoCount = item.getAllMedias().size
        val newPosition = if (position < photoCount - 1) position + 1 else 0
        holder.binding.vp2Photos.currentItem = newPosition
        holder.binding.datingPhotoIndicatorView.setSelected(newPosition)
        holder.bind(item, newPosition)
    }
}
