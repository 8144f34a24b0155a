/*
 * Runs a three-step flow for updating the user's character: national ID entry, character details,
 * then a review status page. On creation it requests the current review status, and its result
 * picks the first step: success opens the review page, failure opens the national ID step. The
 * step LiveData in UpdateStepViewModel acts as the single switch. Its observer sets progress,
 * shows one of three fragments that are added once and then hidden or shown, and restyles the
 * bars. Fragment callbacks and back presses only change the step or launch view-model work, whose
 * results come back through observed LiveData.
 */
package com.alsaria.social.mvvm.view.student

import app.social.account.SocialAccountViewModel
import app.social.account.getMyCharacterUpdateReviewStatus
import app.social.account.updateMyCharacterCoroutine
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import vo.KoinServiceActivity
import vo.KoinServiceDialog
import com.alsaria.social.databinding.ActivityUpdateCharacterBinding
import com.alsaria.social.mvvm.model.data.character.UpdateMyCharacterReqBody
import com.obtefen.gale.R
import app.enums.ReviewStatus
import event.CharacterUpdatedEvent
import event.FlowEventBus
import app.extension.finishWithBottomSlide
import app.extension.finishWithRightSlide
import app.extension.makeEdgeToEdge
import app.extension.setSystemBarStyle
import app.extension.showToast
import kotlinx.coroutines.launch
import app.loading.LoadingDialog
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import registration.CharacterItemFragment
import registration.NationalIdFragment
import repository.Result
import registration.review.ReviewStatusFragment
import step.UpdateStepViewModel
import app.extension.setClickThrottled

class UpdateCharacterActivity : KoinServiceActivity<ActivityUpdateCharacterBinding>() {

    companion object {
        /**
         * Picks the fragment by its type rather than by instance, then shows the activity's own
         * fragment of that type and hides the other two. For example, passing
         * characterItemFragment hides the national ID and status fragments and shows the character
         * fragment.
         */
        private fun showFragment(it: UpdateCharacterActivity, fragment: KoinServiceDialog<*>) {
            val transaction = it.supportFragmentManager.beginTransaction()
            if (fragment is NationalIdFragment) {
                transaction.show(it.nationalIDFragment)
            } else {
                transaction.hide(it.nationalIDFragment)
            }
            if (fragment is CharacterItemFragment) {
                transaction.show(it.characterItemFragment)
            } else {
                transaction.hide(it.characterItemFragment)
            }
            if (fragment is ReviewStatusFragment) {
                transaction.show(it.characterUpdateStatusFragment)
            } else {
                transaction.hide(it.characterUpdateStatusFragment)
            }
            transaction.commit()
            transaction.setReorderingAllowed(true)
        }
    }

    private val characterViewModel: SocialAccountViewModel by viewModel()

    private val updateFlowViewModel: UpdateStepViewModel by viewModel()

    private lateinit var nationalIDFragment: NationalIdFragment
    private lateinit var characterItemFragment: CharacterItemFragment
    private lateinit var characterUpdateStatusFragment: ReviewStatusFragment

    private lateinit var loadingDialog: LoadingDialog

    /**
     * Stays null until a review status fetch succeeds. handleBack reads it to choose between
     * leaving the screen and returning to the review page.
     */
    private var reviewStatus: ReviewStatus? = null

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled {
            handleBack()
        }
        // Only changes the step. The step observer in onAfterLayout does the fragment swap and the
        // progress update.
        nationalIDFragment.onSubmitListener = {
            updateFlowViewModel.step.value = UpdateStepViewModel.UpdateStep.UpdateCharacter
        }
        // The request uses the nickname and country code held on the shared view model. The
        // outcome arrives through updateMyCharacterResult, not here.
        characterItemFragment.onSubmitListener = {
            val body = UpdateMyCharacterReqBody(
                characterViewModel.nickname,
                characterViewModel.countryCode
            )
            characterViewModel.viewModelScope.launch {
                updateMyCharacterCoroutine(characterViewModel, body)
            }
        }
        characterUpdateStatusFragment.onEditProfile = {
            Navigator.openEditProfile(this)
        }
        // Restarts at step one. reviewStatus is already set at this point, so pressing back from
        // there returns to the review page instead of finishing.
        characterUpdateStatusFragment.onModifyApplication = {
            updateFlowViewModel.step.value = UpdateStepViewModel.UpdateStep.UpdateNationalID
        }
        characterUpdateStatusFragment.onCompleted = {
            finishWithRightSlide()
        }
    }

    /**
     * The lateinit fragments and dialog must be assigned here before setupToolbar and
     * bindViewModel read them. Reading them earlier throws UninitializedPropertyAccessException.
     */
    override fun onPostBind() {
        loadingDialog = LoadingDialog()
        loadingDialog.setFragmentManager(supportFragmentManager)
        nationalIDFragment = NationalIdFragment()
        characterItemFragment = CharacterItemFragment()
        characterUpdateStatusFragment = ReviewStatusFragment()
    }

    override fun bindViewModel() {
        // All three fragments share one container and are tagged by hash code, with only the
        // national ID fragment left visible. Later steps just toggle visibility, so each fragment
        // keeps its view state.
        supportFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainerView.id, nationalIDFragment, nationalIDFragment.hashCode().toString())
            add(binding.fragmentContainerView.id, characterItemFragment, characterItemFragment.hashCode().toString())
            hide(characterItemFragment)
            add(binding.fragmentContainerView.id, characterUpdateStatusFragment, characterUpdateStatusFragment.hashCode().toString())
            hide(characterUpdateStatusFragment)
            commit()
            setReorderingAllowed(true)
        }
    }

    override fun handleBack(): Boolean {
        // If no step is set yet, because the first review fetch has not resolved, the method
        // returns false and leaves back handling to the caller. Otherwise the press is consumed.
        when (updateFlowViewModel.step.value ?: return false) {
            UpdateStepViewModel.UpdateStep.UpdateNationalID -> {
                // A null status means no review page was ever reached, so going back from step one
                // leaves the screen.
                if (reviewStatus == null) {
                    this.finishWithBottomSlide()
                } else {
                    updateFlowViewModel.step.value = UpdateStepViewModel.UpdateStep.ReviewStatus
                }
            }
            // Going back from step two returns to step one instead of closing the screen.
            UpdateStepViewModel.UpdateStep.UpdateCharacter -> updateFlowViewModel.step.value = UpdateStepViewModel.UpdateStep.UpdateNationalID
            UpdateStepViewModel.UpdateStep.ReviewStatus -> finishWithBottomSlide()
        }
        return true
    }

    override fun onAfterLayout() {
        // The first response decides where the flow starts. Loading is ignored, so the step stays
        // null until a success or failure arrives.
        characterViewModel.characterReviewStatusResult.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    reviewStatus = result.data.reviewStatus
                    updateFlowViewModel.step.value = UpdateStepViewModel.UpdateStep.ReviewStatus
                }
                is Result.Failure -> {
                    updateFlowViewModel.step.value = UpdateStepViewModel.UpdateStep.UpdateNationalID
                }
                is Result.Loading -> Unit
            }

        }

        // The loading dialog is shown on Loading and dismissed on both Success and Failure, so it
        // never stays up after a terminal result.
        characterViewModel.updateMyCharacterResult.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    loadingDialog.dismissDialog()
                    FlowEventBus.publish(CharacterUpdatedEvent)
                    // Fetching the status again means its success handler above moves the flow to
                    // the review page once the update has been stored.
                    characterViewModel.viewModelScope.launch { characterViewModel.getMyCharacterUpdateReviewStatus() }
                }
                is Result.Failure -> {
                    loadingDialog.dismissDialog()
                    showToast(result.message)
                }
                is Result.Loading -> loadingDialog.showDialog()
            }
        }

        // Steps map to screens as follows: UpdateNationalID shows "1/2" with progress 1,
        // UpdateCharacter shows "2/2" with progress 2, and ReviewStatus shows the status fragment
        // with no progress change. A null step does nothing.
        updateFlowViewModel.step.observe(this) { step ->
            step?.apply {
                when (this) {
                    UpdateStepViewModel.UpdateStep.UpdateNationalID -> {
                        binding.tvProgress.text = "1/2"
                        binding.linearProgressBar.progress = 1
                        showFragment(this@UpdateCharacterActivity, nationalIDFragment)
                        this@UpdateCharacterActivity.makeEdgeToEdge()
                    }
                    UpdateStepViewModel.UpdateStep.UpdateCharacter -> {
                        binding.tvProgress.text = "2/2"
                        binding.linearProgressBar.progress = 2
                        showFragment(this@UpdateCharacterActivity, characterItemFragment)
                        this@UpdateCharacterActivity.makeEdgeToEdge()
                    }
                    UpdateStepViewModel.UpdateStep.ReviewStatus -> {
                        showFragment(this@UpdateCharacterActivity, characterUpdateStatusFragment)
                        // Only the review page gets colored system bars, while the form steps
                        // switch back to edge-to-edge.
                        setSystemBarStyle(getColor(R.color.colorObvious1), true, Color.WHITE, true)
                    }
                }
                // The app bar, which holds the back button and progress, is shown only on the two
                // form steps.
                binding.appBarLayout.visibility = when (this) {
                    UpdateStepViewModel.UpdateStep.UpdateNationalID, UpdateStepViewModel.UpdateStep.UpdateCharacter -> View.VISIBLE
                    UpdateStepViewModel.UpdateStep.ReviewStatus -> View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The step remains unset until this call's result reaches the observer registered in
        // onAfterLayout.
        characterViewModel.viewModelScope.launch { characterViewModel.getMyCharacterUpdateReviewStatus() }
    }

}
