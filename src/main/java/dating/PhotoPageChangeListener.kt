package dating

import app.dating.PhotoActionListener
import app.profile.UserProfile
import com.obtefen.desla.mvvm.view.user.DatingUserProfileActivity
import dating.util.getAllMedias

/**
 * Tap on a photo of a user's dating profile: the pager moves on to the next photo (wrapping to
 * the first) and the indicator follows.
 */
class PhotoPageChangeListener(
    private val activity: DatingUserProfileActivity,
    private val profile: UserProfile?,
) : PhotoActionListener {
    override fun onPhotoClick(position: Int) {
        val photoCount = profile?.getAllMedias()?.size ?: 0
        val newPosition = if (position < photoCount - 1) position + 1 else 0
        activity.binding.vp2Photos.currentItem = newPosition
        activity.binding.datingPhotoIndicatorView.setSelected(newPosition)
    }
}
