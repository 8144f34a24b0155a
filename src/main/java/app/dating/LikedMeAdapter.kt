/*
 * Shows everyone who liked the user as a single summary row: the first user's photo, blurred when
 * that user is flagged, and the total count. Tapping the photo submits the whole list through
 * SubmitDatingUsersAction. Assigning users sends no change notification.
 */
package app.dating

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dating.ui.LikedMeDatingUserHolder
import app.dating.ui.SubmitDatingUsersAction
import app.ui.image.loadImageUrlWithSize
import app.extension.throttleClick
import com.obtefen.desla.mvvm.model.data.DatingUser
import dating.util.getFirstPhoto

class LikedMeAdapter(
    val listener: LikeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var users: List<DatingUser> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LikedMeDatingUserHolder(parent, listener)
    }

    // All users are shown together in a single summary item
    override fun getItemCount(): Int {
        return if (users.isNotEmpty()) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val userHolder = holder as LikedMeDatingUserHolder
        // Captured once so the count, photo and click action all use the same list even if users
        // is reassigned later.
        val currentUsers = users
        val binding = userHolder.binding
        // first() needs a nonempty list, which holds because getItemCount reports 0 rows for an
        // empty one.
        val user = currentUsers.first()
        binding.tvUserCount.text = currentUsers.size.toString()
        userHolder.loadImageUrlWithSize(binding.ivPhoto, user.getFirstPhoto(), blur = if (user.isBlur) 50 else 0)
        userHolder.throttleClick(binding.ivPhoto) {
            SubmitDatingUsersAction(userHolder, currentUsers).invoke()
        }
    }
}
