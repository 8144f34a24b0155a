/*
 * Holder for a user card that toggles which info groups are visible based on the card's position,
 * cycling through three layouts.
 */
package app.dating.ui

import android.view.View
import android.view.ViewGroup
import app.extension.layoutInflater
import androidx.viewbinding.ViewBinding
import app.base3.BaseDeslaBindingViewHolder
import app.profile.UserProfile
import com.obtefen.desla.databinding.HolderDatingCardBinding

/**
 * Unlike the other holders here, this one takes a ready binding; from builds it.
 */
class DatingCardHolder(binding: HolderDatingCardBinding) :
    BaseDeslaBindingViewHolder<HolderDatingCardBinding>(binding) {

    // Shows one of three info groups depending on the card position
    fun bind(user: UserProfile, position: Int) {
        binding.apply {
            // Position 4 gives selector 1, so only the intro shows; position 6 gives 0, showing
            // job and zodiac, plus distance only when distance is non-null; a negative position
            // gives a negative remainder, matching no branch, so every group is hidden.
            val selector = position % 3
            llUserJob.visibility = if (selector == 0) View.VISIBLE else View.GONE
            llZodiacSign.visibility = if (selector == 0) View.VISIBLE else View.GONE
            llDistance.visibility = if (selector == 0 && user.distance != null) View.VISIBLE else View.GONE
            llUserIntro.visibility = if (selector == 1) View.VISIBLE else View.GONE
            llUserSelfTags.visibility = if (selector == 2) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val VIEW_TYPE = 0

        /**
         * Inflates the binding directly with attachToParent false, so the list attaches the row.
         */
        fun from(parent: ViewGroup): DatingCardHolder =
            DatingCardHolder(HolderDatingCardBinding.inflate(parent.layoutInflater, parent, false))
    }
}
