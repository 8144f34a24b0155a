/*
 * Binds each user profile into a dating card: name, age, job row and icon, zodiac sign, intro,
 * online status, an optional card frame, self tags and a nested photo pager. Many steps read
 * hostScreen with !!, so hostScreen must be non-null whenever a card is bound, or binding throws.
 * Each bind rebuilds the tag views and creates a fresh DatingPhotoAdapter whose listener gets this
 * holder and profile. It then passes the media count to the page indicator and to the holder's
 * advancePhoto.
 */
package app.dating

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.dating.model.CardFrame
import app.dating.model.UserStatus
import app.dating.ui.MyDatingCardViewHolder
import app.dating.ui.UserCardActionListener
import app.profile.UserProfile
import com.obtefen.desla.databinding.ViewHobbyTagBinding
import com.obtefen.gale.R
import dating.util.getAge
import dating.util.getAllMedias
import dating.util.getJobType
import dating.util.getUserStatus
import dating.util.getZodiacSign

class UserCardAdapter() :
    ListAdapter<UserProfile, MyDatingCardViewHolder>(UserCardDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDatingCardViewHolder {
        return MyDatingCardViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: MyDatingCardViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.tvUserName.text = item.name

        binding.tvUserAge.text = item.getAge(holder.hostScreen!!)
        // The job row is shown only when getJobType returns a non-empty string; null and empty
        // both hide it.
        binding.llUserJob.visibility = if (!item.getJobType(holder.hostScreen!!)
                .isNullOrEmpty()
        ) View.VISIBLE else View.GONE
        // A character image URL, when present, replaces the default work drawable.
        if (item.character?.img == null) {
            holder.loadImageResource(binding.ivIconWork, R.drawable.icon_work)
        } else {
            holder.loadImageUrl(binding.ivIconWork, item.character?.img)
        }
        binding.tvUserJob.text = item.getJobType(holder.hostScreen!!)
        binding.tvUserZodiacSign.text =
            item.getZodiacSign().getDisplayName(holder.hostScreen!!)
        binding.tvUserIntro.text = item.intro

        // Only Online makes the status row visible, but its tint and text are still set from
        // whatever status is returned.
        val userStatus = item.getUserStatus()
        binding.llUserStatus.visibility =
            if (userStatus == UserStatus.Online) View.VISIBLE else View.GONE
        binding.ivUserStatus.backgroundTintList =
            holder.hostScreen!!.getColorStateList(userStatus.color)
        binding.tvUserStatus.text =
            holder.hostScreen!!.getString(userStatus.res)

        // CardFrame.from maps the stored frame value; None hides the frame view, and any other
        // value loads its bigFrame drawable and shows it.
        val cardFrame = CardFrame.from(item.cardFrame)
        if (cardFrame == CardFrame.None) {
            binding.ivCardFrame.visibility = View.GONE
        } else {
            holder.loadImageResource(binding.ivCardFrame, cardFrame.bigFrame)
            binding.ivCardFrame.visibility = View.VISIBLE
        }

        val selfTags = item.selfTags.orEmpty()
        // Clearing is needed because holders are recycled; without it, tags from an earlier
        // profile would pile up. A key with no match in deslaManager.tags() shows as an empty tag.
        binding.flSelfTags.removeAllViews()
        selfTags.forEach {
            val tagBinding = ViewHobbyTagBinding.inflate(holder.hostScreen!!.layoutInflater)
            tagBinding.tvTagName.text =
                holder.deslaManager.tags().find { tag -> tag.key == it }?.displayName ?: ""
            binding.flSelfTags.addView(tagBinding.root)
        }

        // Swiping is turned off on the pager, so the user cannot change its page by touch.
        val photoAdapter = DatingPhotoAdapter(UserCardActionListener(holder = holder, item))
        binding.vp2Photos.adapter = photoAdapter
        binding.vp2Photos.isUserInputEnabled = false
        photoAdapter.submitList(item.getAllMedias())
        // Both the indicator and advancePhoto get the media count; for three photos, advancePhoto
        // receives (3, 3).
        binding.datingPhotoIndicatorView.setPhotoCount(item.getAllMedias().size)
        holder.advancePhoto(item.getAllMedias().size, item.getAllMedias().size)
    }

    class UserCardDiffCallback : DiffUtil.ItemCallback<UserProfile>() {
        override fun areItemsTheSame(oldItem: UserProfile, newItem: UserProfile): Boolean {
            return oldItem.userId == newItem.userId
        }

        /**
         * Only these fields count for content equality; a change that touches only other fields,
         * such as cardFrame or character, does not mark the card as changed.
         */
        override fun areContentsTheSame(oldItem: UserProfile, newItem: UserProfile): Boolean {
            return oldItem.userId == newItem.userId
                    && oldItem.name == newItem.name
                    && oldItem.birthday == newItem.birthday
                    && oldItem.gender == newItem.gender
                    && oldItem.selfTags == newItem.selfTags
                    && oldItem.idealTags == newItem.idealTags
                    && oldItem.medias == newItem.medias
                    && oldItem.job == newItem.job
                    && oldItem.intro == newItem.intro
        }
    }
}
