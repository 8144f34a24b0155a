/*
 * Toggles a review row's badge from the company's last-seen info.
 */
package viewholder

import androidx.core.view.isVisible
import com.obtefen.gale.mvvm.model.data.rate.Company
import com.obtefen.gale.mvvm.model.data.realm.CompanyReviewExtraInfo

internal class UpdateBadgeCoroutine(
    private val holder: CompanyReviewViewHolder,
    private val company: Company
) {

    operator fun invoke(extraInfo: CompanyReviewExtraInfo?) {
        val lastViewed = (extraInfo?.lastSeenTimestamp ?: 0L)
        // With no info, lastViewed is 0, so any updatedAt of 0 or more shows the badge.
        holder.binding.ivBadge.isVisible = company.updatedAt >= lastViewed
    }
}
