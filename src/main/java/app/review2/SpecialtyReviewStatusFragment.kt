/*
 * Shows the review status of specialities and clinics from the activity-shared ReviewViewModel.
 * Observing reviewData, it picks the title, description and background from the overall status,
 * then narrows the view model's specialities and clinics to the items with that same status. A
 * separate coroutine collects submitEnabled to enable and tint the submit button, whose throttled
 * click runs onSubmitClick. The view model is activity-scoped, so the narrowed lists written here
 * are shared with other screens of that activity.
 */
package app.review2

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import vo.KoinServiceDialog
import com.alsaria.social.databinding.FragmentSpecialityReviewStatusBinding
import com.obtefen.gale.R
import app.enums.ReviewStatus
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import repository.Result
import app.viewmodel.specialty.ReviewViewModel
import app.extension.throttleClick

class SpecialtyReviewStatusFragment : KoinServiceDialog<FragmentSpecialityReviewStatusBinding>() {

	private val viewModel: ReviewViewModel by activityViewModel()
	/**
	 * When left null, tapping submit does nothing.
	 */
	var onSubmitClick: (() -> Unit)? = null

	override fun initArguments() {
	}

	override fun initData() {
	}

	override fun initViews() {
		binding.tvBtnSubmit.throttleClick {
			onSubmitClick?.invoke()
		}
	}

	override fun initObservers() {
		viewModel.reviewData.observe(viewLifecycleOwner) { result ->
			if (result is Result.Loading) return@observe
			if (result is Result.Success) {
				val data = result.data
				val status = data.reviewStatus
				val specialities = data.specialities
				val clinics = data.clinics
				// Every status other than Rejected, InReview included, gets the in-review strings.
				binding.tvTitle.text = getBaseActivity()!!.getString(if (status == ReviewStatus.Rejected) R.string.speciality_review_rejected_title else R.string.speciality_review_in_review_title)
				binding.tvDescription.text = getBaseActivity()!!.getString(if (status == ReviewStatus.Rejected) R.string.speciality_review_rejected_description else R.string.speciality_review_in_review_description)
				// The background shows only for InReview, so it stays hidden when Rejected.
				binding.ivBackground.isVisible = status == ReviewStatus.InReview
				when (status) {
					ReviewStatus.InReview -> {
						// For example, with an overall InReview status, a rejected speciality is
						// dropped here, while any other status leaves the lists untouched.
						viewModel.specialities = specialities.filter { it.reviewStatus == ReviewStatus.InReview }
						viewModel.clinics = clinics.filter { it.reviewStatus == ReviewStatus.InReview }
					}
					ReviewStatus.Rejected -> {
						viewModel.specialities = specialities.filter { it.reviewStatus == ReviewStatus.Rejected }
						viewModel.clinics = clinics.filter { it.reviewStatus == ReviewStatus.Rejected }
					}
					else -> {
					}
				}
			} else if (result is Result.Failure) {
			}
		}
		// Launched in the view's lifecycle scope, so collection stops when the view is destroyed.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.submitEnabled.collect { enabled ->
				binding.tvBtnSubmit.isEnabled = enabled
				binding.tvBtnSubmit.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(getBaseActivity()!!,
						if (enabled) R.color.colorObvious2
						else R.color.colorGray4))
			}
		}
	}

	override fun initListeners() {
	}

	companion object {
	}
}
