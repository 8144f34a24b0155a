/*
 * Binds one company comment into a list row: company name, author job and age, an avatar, the star
 * rating with its text, the comment body, and the upvote count and icon. Upvote taps report the
 * row's adapter position and the comment's rateId through the listener, which decides what a like
 * does.
 */
package viewholder

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.image.BindingViewHolder
import com.obtefen.gale.R
import com.obtefen.gale.component.application.TorletiaApplication
import com.obtefen.gale.databinding.HolderHospitalCommentItemBinding
import com.obtefen.gale.mvvm.model.data.rate.CompanyComment
import app.extension.layoutInflater
import app.enums.JobTitle
import listeners.IntLongListener
import app.model.Gender
import app.ui.image.BindingViewHolder.Companion.loadImageResource
import app.extension.throttleClick

class CompanyCommentViewHolder(
    parent: ViewGroup,
    private val listener: IntLongListener
) : BindingViewHolder<HolderHospitalCommentItemBinding>(
    HolderHospitalCommentItemBinding.inflate(parent.layoutInflater, parent, false)
) {

    fun bind(comment: CompanyComment, showCompany: Boolean) {
        // The company name goes into both text views; showCompany only hides the first one.
        binding.tvCompanyName.isVisible = showCompany
        binding.tvCompanyName.text = comment.company.name
        binding.tvCompany.text = comment.company.name
        binding.tvAuthorInfo.text = hostScreen?.getString(
            R.string.hospital_rate_author_info,
            comment.jobTitle.getDisplayName(hostScreen!!),
            comment.age?.displayName
        )
        // Doctors and nurses get a gendered icon, where any gender other than Male gets the female
        // one; every other job title gets the placeholder.
        val iconRes = when (comment.jobTitle) {
            JobTitle.Doctor -> if (comment.gender == Gender.Male) R.drawable.icon_male_doctor else R.drawable.icon_female_doctor
            JobTitle.Nurse -> if (comment.gender == Gender.Male) R.drawable.icon_male else R.drawable.icon_female
            else -> R.drawable.icon_avatar_placeholder
        }
        binding.ivUserAvatar.loadImageResource(iconRes)
        binding.tvRate.text = TorletiaApplication
            .getAppContext()
            .getString(R.string.hospital_review_rate_format, comment.rate)
        binding.rbRatingBar.rating = comment.rate
        binding.tvCommentContent.text = comment.comment
        binding.tvUpvote.text = comment.likes.toString()
        binding.ivUpvote.loadImageResource(
            if (comment.liked) R.drawable.icon_nice_filled
            else R.drawable.icon_nice
        )
        binding.ivUpvote.throttleClick {
            // A null adapter position drops the tap instead of reporting a row.
            adapterPositionOrNull?.let { position ->
                listener.onValueChanged(position, comment.rateId)
            }
        }
    }
}
