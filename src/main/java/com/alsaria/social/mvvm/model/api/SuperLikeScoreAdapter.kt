/*
 * Binds a list of super-like scores into RecyclerView rows showing each user's name, affiliation,
 * avatar and score. A tap on the avatar is forwarded to the UserAvatarCallback. ListAdapter diffs
 * each submitted list with SuperLikeScoreDiffCallback, which matches rows by user and redraws a
 * row when the item as a whole differs.
 */
package com.alsaria.social.mvvm.model.api

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import social.callback.UserAvatarCallback
import com.alsaria.social.mvvm.model.data.user.SuperLikeScore
import app.text.getAffiliationName
import app.ui.image.loadImage
import app.ui.image.BindingViewHolder.Companion.loadImageResource
import app.extension.throttleClick
import app.social.holder.SuperLikeScoreHolder

class SuperLikeScoreAdapter(private val listener: UserAvatarCallback) :
    ListAdapter<SuperLikeScore, SuperLikeScoreHolder>(
        SuperLikeScoreDiffCallback()
    ) {

    override fun onBindViewHolder(holder: SuperLikeScoreHolder, position: Int) {
        val item = getItem(position)
        holder.apply {
            with(binding) {
                tvAuthorName.text = item.user?.userName
                // The holder's hostScreen must be set before binding, or the !! throws.
                tvAuthorDepartment.text = item.user.getAffiliationName(
                    hostScreen!!,
                    delegate
                )

                // A missing or empty picture loads the placeholder drawable, so a recycled row
                // does not keep an earlier user's avatar.
                if (item.user?.picture.isNullOrEmpty().not()) {
                    ivUserAvatar.loadImage(item.user?.picture)
                } else {
                    ivUserAvatar.loadImageResource(
                        resId = com.obtefen.gale.R.drawable.icon_avatar_placeholder
                    )
                }

                // A null score sets null text, which leaves the TextView blank.
                tvSuperLikeScore.text = item.score?.toString()

                ivSuperLike.loadImageResource(com.obtefen.gale.R.drawable.icon_super_nice)

                // The handler is set again on every bind so it captures the current item, and a
                // null user makes the tap do nothing.
                ivUserAvatar.throttleClick {
                    item.user?.let { listener.onUserAvatarBound(ivUserAvatar, it) }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuperLikeScoreHolder {
        return SuperLikeScoreHolder(parent, listener)
    }

    class SuperLikeScoreDiffCallback : DiffUtil.ItemCallback<SuperLikeScore>() {
        /**
         * Two scores for equal user objects count as the same row.
         */
        override fun areItemsTheSame(oldItem: SuperLikeScore, newItem: SuperLikeScore): Boolean =
            oldItem.user == newItem.user

        /**
         * Relies on SuperLikeScore equality to decide whether a rebind is needed.
         */
        override fun areContentsTheSame(oldItem: SuperLikeScore, newItem: SuperLikeScore): Boolean =
            oldItem == newItem
    }
}
