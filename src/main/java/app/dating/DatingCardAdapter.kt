/*
 * Renders a swipeable dating card for each user profile: name, age, job, zodiac, distance, intro,
 * frame, online status, hobby tags, direction overlay texts and a photo pager. Most texts come
 * from extension helpers that take the holder's host screen, so binding needs that screen to be
 * present. Hobby tags are coloured by whether the viewer's own profile, read through deslaManager,
 * also has them. Rows are matched by user id, and content equality is limited to a fixed set of
 * profile fields.
 */
package app.dating

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.dating.ui.DatingCardHolder
import app.dating.ui.DatingPhotoClickListener
import app.dating.ui.ProfileOpenAction
import app.profile.UserProfile
import app.ui.image.BindingViewHolder.Companion.loadImageResource
import app.ui.image.BindingViewHolder.Companion.loadImageUrl
import com.obtefen.desla.databinding.ViewHobbyTagBinding
import com.obtefen.gale.R
import app.dating.model.CardFrame
import app.dating.model.UserStatus
import dating.util.getAge
import dating.util.getAllMedias
import dating.util.getDisplayDistance
import dating.util.getJobType
import dating.util.getUserStatus
import dating.util.getZodiacSign

class DatingCardAdapter :
    ListAdapter<UserProfile, DatingCardHolder>(DatingCardDiffCallback()) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DatingCardHolder = DatingCardHolder.from(parent)


    override fun onBindViewHolder(holder: DatingCardHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            // The non-null assertion throws NullPointerException if the holder has no host screen
            // when binding; later lines repeat the same assertion.
            val hostScreen = holder.getHostScreen()!!
            tvUserName.text = item.name
            tvUserAge.text = item.getAge(hostScreen)
            // The job row is hidden when the job type is null or empty, but its text is still
            // assigned below.
            llUserJob.isVisible = !item.getJobType(hostScreen).isNullOrEmpty()
            holder.apply {
                // Falls back to the bundled work icon when either the character or its image URL
                // is null.
                if (item.character?.img == null) {
                    ivIconWork.loadImageResource(R.drawable.icon_work)
                } else {
                    ivIconWork.loadImageUrl(item.character?.img)
                }
            }

            tvUserJob.text = item.getJobType(hostScreen)
            tvUserZodiacSign.text = item.getZodiacSign().getDisplayName(hostScreen)
            tvUserDistance.text = item.getDisplayDistance(hostScreen)
            tvUserIntro.text = item.intro
            // CardFrame.None hides the frame view. Any other frame shows its big image, whereas
            // CardFrameAdapter shows the small one.
            val cardFrame = CardFrame.from(item.cardFrame)
            if (cardFrame == CardFrame.None) {
                ivCardFrame.isVisible = false
            } else {
                ivCardFrame.isVisible = true
                holder.apply {
                    ivCardFrame.loadImageResource(cardFrame.bigFrame)
                }
            }
            val status = item.getUserStatus()
            // Only the Online status makes the status row visible, but the tint and label are set
            // from the status in every case.
            llUserStatus.isVisible = status == UserStatus.Online
            ivUserStatus.backgroundTintList =
                holder.getHostScreen()!!.getColorStateList(status.color)
            tvUserStatus.text =
                holder.getHostScreen()!!.getString(status.res)

            // Click listener for user detail profile
            holder.apply {
                ivUserDetailProfile.throttleClick(onClick = ProfileOpenAction(item, holder))
            }

            // bind tags
            val selfTags = item.selfTags
            // Clearing first is needed because holders are recycled. Without it, the tags of the
            // previously bound profile would remain and this profile's tags would be appended
            // after them.
            flSelfTags.removeAllViews()
            val userTags = holder.deslaManager.myProfile()?.selfTags ?: emptyList()
            selfTags?.forEach { tag ->
                val tagBinding = ViewHobbyTagBinding.inflate(holder.getHostScreen()!!.layoutInflater)
                // A tag the viewer's own profile also has gets blue text on a white chip; any
                // other tag gets white text on a translucent chip. With no own profile, no tag
                // counts as shared.
                val hasTag = userTags.contains(tag)
                // Looks up the display name by tag key; a key missing from allTags gives an empty
                // label.
                tagBinding.tvTagName.text =
                    holder.deslaManager.allTags()
                        .firstOrNull { it.key == tag }
                        ?.displayName.orEmpty()
                tagBinding.tvTagName.setTextColor(
                    ColorStateList.valueOf(
                        holder.getHostScreen()!!.getColor(
                            if (hasTag) R.color.color_2e6cb7
                            else android.R.color.white
                        )
                    )
                )
                tagBinding.llRoot.backgroundTintList =
                    ColorStateList.valueOf(
                        holder.getHostScreen()!!.getColor(
                            if (hasTag) android.R.color.white
                            else R.color.color_4cffffff
                        )
                    )
                flSelfTags.addView(tagBinding.root)
            }

            // Add card swipe feeling texts
            val action = item.action
            // Each overlay is updated only when that direction has an action. The color string
            // goes through Color.parseColor, which accepts forms such as #RRGGBB and #AARRGGBB.
            action.left?.let {
                tvLeftOverlay.text = it.feelingMsgTw
                tvLeftOverlay.setTextColor(ColorStateList.valueOf(Color.parseColor(it.color)))
            }
            action.right?.let {
                tvRightOverlay.text = it.feelingMsgTw
                tvRightOverlay.setTextColor(ColorStateList.valueOf(Color.parseColor(it.color)))
            }
            action.top?.let {
                tvTopOverlay.text = it.feelingMsgTw
                tvTopOverlay.setTextColor(ColorStateList.valueOf(Color.parseColor(it.color)))
            }
            action.bottom?.let {
                tvBottomOverlay.text = it.feelingMsgTw
                tvBottomOverlay.setTextColor(ColorStateList.valueOf(Color.parseColor(it.color)))
            }


            // A new photo adapter is created on every bind, and its click listener is tied to this
            // item and holder.
            val adapter = DatingPhotoAdapter(DatingPhotoClickListener(item, holder))
            vp2Photos.adapter = adapter
            // Swipe paging is turned off, so pages change only through code. Every bind resets the
            // pager and indicator to the first photo; for example, three medias give an indicator
            // count of 3 with index 0 selected.
            vp2Photos.isUserInputEnabled = false
            adapter.submitList(item.getAllMedias())
            datingPhotoIndicatorView.setPhotoCount(item.getAllMedias().size)
            vp2Photos.setCurrentItem(0)
            datingPhotoIndicatorView.setSelected(0)
        }
        holder.bind(item, 0)
    }


    /**
     * <pre>
     * Provides diffing for [UserProfile] items in the RecyclerView.
     * </pre>
     */
    class DatingCardDiffCallback : DiffUtil.ItemCallback<UserProfile>() {
        override fun areItemsTheSame(oldItem: UserProfile, newItem: UserProfile) =
            oldItem.userId == newItem.userId

        /**
         * Only these fields count as content. A profile that differs only in, for example,
         * cardFrame, action or character is treated as unchanged, and its card is not rebound.
         */
        override fun areContentsTheSame(oldItem: UserProfile, newItem: UserProfile): Boolean {
            return oldItem.userId == newItem.userId &&
                    oldItem.name == newItem.name &&
                    oldItem.birthday == newItem.birthday &&
                    oldItem.gender == newItem.gender &&
                    oldItem.selfTags == newItem.selfTags &&
                    oldItem.idealTags == newItem.idealTags &&
                    oldItem.medias == newItem.medias &&
                    oldItem.job == newItem.job &&
                    oldItem.intro == newItem.intro
        }
    }
}
