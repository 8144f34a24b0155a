/*
 * Binds one social notification into a list row. The row's background, avatar, category chip,
 * title, content, thumbnail and type badge are each chosen from the notification type and its
 * read, anonymous and removed flags, and two click handlers are attached. The type is resolved
 * once and drives most branches, so a type that resolves to null falls back to the raw message
 * text and gets no badge. Strings and colors come from hostScreen, which must be non-null while
 * binding. Tapping the row reports it to the callback and then marks the local object read, but
 * the row is not restyled until it is bound again.
 */
package app.social.holder

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.ui.BindingViewHolder
import app.category.PostCategory
import app.category.PostCategoryType
import app.extension.formatTimeAgo
import app.extension.layoutInflater
import app.notification3.NotificationType
import app.text.getAnonymousAvatarRes
import app.ui.image.loadImage
import app.ui.image.BindingViewHolder.Companion.loadImageResource
import app.ui.image.BindingViewHolder.Companion.loadImageUrlWithSize
import app.extension.throttleClick
import com.alsaria.social.databinding.HolderSocialNotificationItemBinding
import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import com.obtefen.gale.R
import social.callback.NotificationCallback

class SocialNotificationViewHolder(
    parent: ViewGroup,
    private val listener: NotificationCallback,
    private val header: String?
) : BindingViewHolder<HolderSocialNotificationItemBinding>(
    HolderSocialNotificationItemBinding.inflate(parent.layoutInflater, parent, false)
) {

    fun bindNotification(notificationInfo: SocialNotificationInfo) {

        val notificationType = NotificationType.from(notificationInfo.type)
        binding.apply {
            // The header shows only on adapter position 0, and only when a header string was
            // given; a row whose position is unknown hides it.
            tvHeader.isVisible = adapterPositionOrNull == 0 && !header.isNullOrEmpty()
            tvHeader.text = header
            val category =
                PostCategory.from(delegate, notificationInfo.category)
            // A super-like takes priority over read state, so even a read super-like gets the
            // primary color. Other types get white when read and the highlight color when unread.
            val bgColor = when {
                notificationType == NotificationType.SUPER_LIKE -> R.color.colorPrimary
                notificationInfo.isRead -> android.R.color.white
                else -> R.color.color_fff9e0
            }
            llNormalNotification.setBackgroundColor(
                ContextCompat.getColor(
                    hostScreen!!,
                    bgColor
                )
            )
            // An anonymous sender always gets the generated anonymous avatar, even when a picture
            // exists; otherwise a missing picture falls back to the placeholder.
            if (notificationInfo.isAnonymous) {
                ivUserAvatar.loadImageResource(
                    notificationInfo.user.getAnonymousAvatarRes(
                        hostScreen!!
                    )
                )
            } else {
                if (notificationInfo.user.picture == null) {
                    ivUserAvatar.loadImageResource(R.drawable.icon_avatar_placeholder)
                } else {
                    ivUserAvatar.loadImage(notificationInfo.user.picture)
                }
            }


            // The chip is hidden for super-likes and comment upvotes even when a category
            // resolves, but its text and colors are still set.
            if (category == null) {
                tvCategory.isVisible = false
            } else {
                tvCategory.isVisible =
                    !(notificationType == NotificationType.SUPER_LIKE || notificationType == NotificationType.COMMENT_UPVOTED)
                tvCategory.text = hostScreen!!.getString(category.title)
                // Specialty categories use a fixed pair of tint and text colors instead of the
                // category's own colors.
                if (category.type == PostCategoryType.Specialty) {
                    tvCategory.backgroundTintList =
                        ColorStateList.valueOf(hostScreen!!.getColor(R.color.color_ecf2fe))
                    tvCategory.setTextColor(hostScreen!!.getColor(R.color.color_0158be))
                } else {
                    tvCategory.backgroundTintList =
                        ColorStateList.valueOf(hostScreen!!.getColor(category.backgroundColor))
                    tvCategory.setTextColor(hostScreen!!.getColor(category.textColor))
                }
            }

            // For a notification that is not anonymous, userName must be non-null or the !!
            // throws.
            val author = if (notificationInfo.isAnonymous) {
                hostScreen!!.getString(R.string.common_someone)
            } else {
                notificationInfo.user.userName!!
            }

            // Given author A and a count of 3, this gives the author-and-others string formatted
            // with A and 3, while a count of 0 leaves just A. Only the post-reply title uses this
            // grouped form.
            val groupedAuthors = if (notificationInfo.commentorCount > 0) {
                hostScreen!!.getString(
                    R.string.notification_title_author_and_others,
                    author,
                    notificationInfo.commentorCount
                )
            } else {
                author
            }

            var contentText = notificationInfo.msg
            // createdAt is multiplied by 1000 before formatting, so it is treated as seconds; for
            // example, 60 becomes 60000 milliseconds.
            tvNotificationTime.text = formatTimeAgo(
                hostScreen!!,
                1000 * notificationInfo.createdAt
            )
            // Types with their own strings get them. Plain-text and unresolved (null) types show
            // the raw message, and every other type builds its title through getContent with the
            // single author, never the grouped authors.
            tvTitle.text = when (notificationType) {
                NotificationType.NEW_POST -> {
                    hostScreen!!.getString(R.string.notification_title_new_post, author)
                }

                NotificationType.POST_REPLY -> {
                    hostScreen!!.getString(R.string.notification_title_post_reply, groupedAuthors)
                }

                NotificationType.COMMENT_UPVOTED -> {
                    hostScreen!!.getString(R.string.notification_title_comment_upvoted, author)
                }

                NotificationType.PLAIN_TEXT -> contentText
                null -> {
                    contentText
                }

                else -> {
                    notificationType.getContent(hostScreen!!, listOf(author))
                }
            }

            // A removed post overrides everything, including super-likes. Otherwise super-likes
            // get their own string and all other types show the raw message.
            tvContent.text = when {
                notificationInfo.isRemoved -> {
                    hostScreen!!.getString(R.string.notification_post_has_been_removed)
                }

                notificationType == NotificationType.SUPER_LIKE -> {
                    hostScreen!!.getString(R.string.notification_content_super_like, author)
                }

                else -> {
                    contentText
                }
            }
            // Unread rows are drawn bold and read rows normal.
            tvContent.setTypeface(null, if (notificationInfo.isRead) Typeface.NORMAL else Typeface.BOLD)

            val medias = notificationInfo.medias
            // Super-likes always show the fixed icon and ignore any media. Otherwise the first
            // media URL is shown, and null or empty media set the image to GONE so it takes no
            // space.
            if (notificationType == NotificationType.SUPER_LIKE) {
                ivImage.loadImageResource(R.drawable.icon_super_nice, 5)
                ivImage.visibility = View.VISIBLE
            } else if (!medias.isNullOrEmpty()) {
                ivImage.loadImageUrlWithSize(medias.first())
                ivImage.visibility = View.VISIBLE
            } else {
                ivImage.visibility = View.GONE
            }

            // Only four types carry a badge; any other type, or a null type, yields null.
            val badge: Int? =
                when (notificationType) {
                    NotificationType.NEW_POST -> {
                        R.drawable.icon_notification_post
                    }

                    NotificationType.POST_REPLY -> {
                        R.drawable.icon_notification_comment
                    }

                    NotificationType.COMMENT_UPVOTED -> {
                        R.drawable.icon_notification_nice
                    }

                    NotificationType.SUPER_LIKE -> {
                        R.drawable.icon_notification_super_like
                    }

                    else -> null
                }
            if (badge == null) {
                // INVISIBLE keeps the badge's space reserved, unlike the GONE image above.
                ivNotificationBadge.visibility = View.INVISIBLE
            } else {
                ivNotificationBadge.visibility = View.VISIBLE
                ivNotificationBadge.loadImageResource(badge)
            }

            // Clicks are throttled. The handler stops when the row no longer has an adapter
            // position, so a detached row reports nothing. Otherwise the callback runs before
            // isRead is set, so it sees the earlier read state.
            llNotificationInfoRoot.throttleClick {
                val adapterPosition = adapterPositionOrNull ?: return@throttleClick
                listener.onNotificationBound(notificationType, notificationInfo)
                notificationInfo.isRead = true
            }

            // The avatar click passes the avatar view itself along with the notification and does
            // no position check.
            ivUserAvatar.throttleClick {
                listener.onNotificationImageBound(ivUserAvatar, notificationInfo)
            }
        }
    }
}
