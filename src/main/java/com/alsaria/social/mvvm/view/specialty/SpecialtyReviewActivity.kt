/*
 * Hosts an upload page and a review-status page in one container and shows only one of them at a
 * time, based on the review status returned for the user's applications. onCreate starts the load.
 * The loadResult observer drives a loading dialog and writes a page into pageState. The pageState
 * observer then swaps the visible fragment. Either fragment's submit callback sends the collected
 * applications to the view model. A successful submit reloads the applications, so the page is
 * chosen again from the new status. The fragments and loading dialog built in onPostBind must
 * exist before the callbacks and observers use them.
 */
package com.alsaria.social.mvvm.view.specialty

import app.analytics2.ScreenEvent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.alsaria.social.databinding.ActivitySpecialtyReviewBinding
import vo.KoinServiceActivity
import vo.KoinServiceDialog
import kotlinx.coroutines.launch
import app.loading.LoadingDialog
import app.model.application.ApplicationResBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.Result
import app.review2.SpecialtyReviewStatusFragment
import app.review2.SpecialtyUploadDocFragment
import app.enums.ReviewStatus
import app.viewmodel.specialty.ReviewViewModel
import app.viewmodel.specialty.getMyApplications
import app.viewmodel.specialty.submitApplications
import app.viewmodel.specialty.updateApplications
import app.extension.setClickThrottled

class SpecialtyReviewActivity:
    KoinServiceActivity<ActivitySpecialtyReviewBinding>() {

    private val viewModel: ReviewViewModel by viewModel()

    private lateinit var uploadDocFragment: SpecialtyUploadDocFragment
    private lateinit var reviewStatusFragment: SpecialtyReviewStatusFragment
    private lateinit var loadingDialog: LoadingDialog

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Builds one transaction that shows the activity's own fragment whose type matches the
         * argument and hides the other one. An argument of any other type hides both.
         */
        private fun SpecialtyReviewActivity.swapFragment(fragment: KoinServiceDialog<*>) {
            supportFragmentManager.beginTransaction().apply {
                when (fragment) {
                    is SpecialtyUploadDocFragment -> show(uploadDocFragment)
                    else -> hide(uploadDocFragment)
                }
                when (fragment) {
                    is SpecialtyReviewStatusFragment -> show(reviewStatusFragment)
                    else -> hide(reviewStatusFragment)
                }
                disallowAddToBackStack()
                commitAllowingStateLoss()
            }
        }
    }

    override fun onPostBind() {
        uploadDocFragment = SpecialtyUploadDocFragment()
        reviewStatusFragment = SpecialtyReviewStatusFragment()

        supportFragmentManager.beginTransaction().apply {
            // Both fragments are added to the same container once, each tagged with its hash code.
            // Only the status fragment is hidden, so the upload page is what shows before any
            // status arrives.
            add(binding.fragmentContainerView.id, uploadDocFragment, uploadDocFragment.hashCode().toString())
            add(binding.fragmentContainerView.id, reviewStatusFragment, reviewStatusFragment.hashCode().toString())

            hide(reviewStatusFragment)
            disallowAddToBackStack()
            commitAllowingStateLoss()
        }

        // The loader is shown at once. Only a Success or Failure from loadResult dismisses it.
        loadingDialog = LoadingDialog().also { it.show(supportFragmentManager) }
    }

    override fun setupToolbar() {
        // Upload-page submits call submitApplications, while status-page submits call
        // updateApplications. Both run on the view model's scope, so they are not tied to the
        // activity's lifecycle.
        uploadDocFragment.onSubmitClick = {
            val applications = viewModel.collectApplications()
            viewModel.viewModelScope.launch {
                viewModel.submitApplications(applications)
            }
        }
        reviewStatusFragment.onSubmitClick = {
            val applications = viewModel.collectApplications()
            viewModel.viewModelScope.launch {
                viewModel.updateApplications(applications)
            }
        }
    }

    override fun bindViewModel() {
        binding.ivClose.setClickThrottled { handleBack() }
    }

    override fun onAfterLayout() {
        // Page values other than the two handled ones leave the current visibility unchanged.
        viewModel.pageState.observe(this) {
            when (it) {
                ReviewViewModel.Page.UploadDoc -> swapFragment(uploadDocFragment)
                ReviewViewModel.Page.ReviewStatus -> swapFragment(reviewStatusFragment)
                else -> Unit
            }
        }
        viewModel.loadResult.observe(this) {
            when (it) {
                is Result.Loading -> loadingDialog.showDialog()
                is Result.Success<ApplicationResBody> -> {
                    loadingDialog.dismissDialog()
                    val reviewStatus = it.data.reviewStatus
                    // InReview or Rejected leads to the status page. Any other status, including
                    // null, leads to the upload page.
                    if (reviewStatus == ReviewStatus.InReview || reviewStatus == ReviewStatus.Rejected) {
                        viewModel.pageState.value = ReviewViewModel.Page.ReviewStatus
                    } else {
                        viewModel.pageState.value = ReviewViewModel.Page.UploadDoc
                    }
                }

                is Result.Failure -> {
                    // On failure the loader closes but pageState is not touched, so the upload
                    // page stays visible after a failed first load.
                    loadingDialog.dismissDialog()
                }

                else -> Unit
            }
        }
        viewModel.submitResult.observe(this) {
            when (it) {
                is Result.Loading -> {}
                is Result.Success<*> -> {
                    // A successful submit only triggers a reload. The page switch comes from the
                    // loadResult observer once the new status arrives.
                    viewModel.viewModelScope.launch { viewModel.getMyApplications() }
                }

                is Result.Failure -> {}
                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.viewModelScope.launch { viewModel.getMyApplications() }
    }

    override fun onStart() {
        super.onStart()
        alService.track(ScreenEvent("certification_review_page"))
    }

}
