/*
 * Runs a two-page survey, an info page and a question page that share one container and are
 * switched by hiding and showing rather than replacing. The fragments and the exit dialog are
 * built in onPostBind, and setupToolbar and bindViewModel read these lateinit fields, so they
 * depend on onPostBind having run first. Both fragments are added once, with the question page
 * hidden. From then on, changes to the view model's view state decide which page is visible.
 * Leaving the question page, by back press or by its close callback, goes through a confirmation
 * dialog that resets the view model to the Info state.
 */
package com.obtefen.gale.mvvm.view.rate.survey

import android.os.Bundle
import android.view.View
import app.ui.BaseActivity as BaseBindingActivity
import app.ui.ViewBindingFragment as BaseFragment
import com.obtefen.gale.R
import com.obtefen.gale.databinding.ActivitySurveyBinding
import app.dialog2.SocialCommonDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.Result
import app.survey.SurveyDetailFragment
import app.survey.SurveyInfoFragment
import app.viewmodel2.SurveyViewModel
import app.viewmodel2.getQuestionSetById

class SurveyActivity : BaseBindingActivity<ActivitySurveyBinding>() {
    private val viewModel: SurveyViewModel by viewModel()
    private lateinit var infoFragment: SurveyInfoFragment
    private lateinit var detailFragment: SurveyDetailFragment
    private lateinit var confirmExitDetailDialog: SocialCommonDialog

    /**
     * The result stays true in the Info or null branch, whatever super.handleBack returns, and is
     * false only when the exit dialog is shown instead.
     */
    override fun handleBack(): Boolean {
        var result = true
        when (viewModel.viewState.value) {
            SurveyViewModel.SurveyState.Info, null -> super.handleBack()
            else -> {
                // Leaving the question pages needs a confirmation first
                confirmExitDetailDialog.showDialog()
                result = false
            }
        }

        return result
    }

    override fun onPostBind() {
        infoFragment = SurveyInfoFragment()
        detailFragment = SurveyDetailFragment()

        confirmExitDetailDialog = SocialCommonDialog().apply {
            setFragmentManager(supportFragmentManager)
            setupFromResIds(
                context = this@SurveyActivity,
                titleRes = R.string.exit_hospital_survey_title,
                contentRes = R.string.exit_hospital_survey_content,
                positiveRes = R.string.common_exit,
                negativeRes = R.string.common_cancel,
                positiveIsDanger = true
            )
        }
    }

    override fun setupToolbar() {
        // Confirming the exit clears the answers, rewinds the index to INITIAL_STATE_CODE (0) and
        // sets viewState to Info, which makes the state observer show the info page again. The
        // adapter is then refreshed so the question list no longer shows the cleared answers.
        confirmExitDetailDialog.onPositive = {
            viewModel.apply {
                answers.clear()
                currentIndex = INITIAL_STATE_CODE
                viewState.value = SurveyViewModel.SurveyState.Info
                detailFragment.questionAdapter.notifyDataSetChanged()
            }
        }

        detailFragment.onCloseCallback = {
            confirmExitDetailDialog.showDialog()
        }

        // After a completed submit the base back handling runs directly, so no confirmation is
        // asked.
        detailFragment.onSubmitCompletedCallback = {
            super.handleBack()
        }
    }

    override fun bindViewModel() {
        supportFragmentManager.beginTransaction().let { transaction ->
            transaction.add(binding.fragmentContainerView.id, infoFragment, infoFragment.hashCode().toString())
            transaction.add(binding.fragmentContainerView.id, detailFragment, detailFragment.hashCode().toString())
            // Only the info page is visible until viewState becomes something other than Info.
            transaction.hide(detailFragment)
            transaction.commit()
            transaction.setReorderingAllowed(true)
        }
    }

    override fun onAfterLayout() {
        // A null state changes nothing, and every non-Info state shows the question page.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                SurveyViewModel.SurveyState.Info -> swapFragment(infoFragment)
                null -> Unit
                else -> swapFragment(detailFragment)
            }
        }

        // Success and Failure both hide the spinner and reveal the container, and any other result
        // leaves visibility as it is.
        viewModel.questionSet.observe(this) { result ->
            when {
                result is Result.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.fragmentContainerView.visibility = View.GONE
                }
                result is Result.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.fragmentContainerView.visibility = View.VISIBLE
                }
                result is Result.Failure -> {
                    binding.progressBar.visibility = View.GONE
                    binding.fragmentContainerView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {
            // The id is stored on the view model before the load is requested with it.
            questionSetId = 10
            getQuestionSetById(questionSetId)
        }
    }

    /**
     * The argument is checked by type, so passing either fragment shows exactly that one and hides
     * the other.
     */
    private fun swapFragment(fragment: BaseFragment<*>) {
        supportFragmentManager.beginTransaction().let { transaction ->
            if (fragment is SurveyInfoFragment) transaction.show(infoFragment)
            else transaction.hide(infoFragment)

            if (fragment is SurveyDetailFragment) transaction.show(detailFragment)
            else transaction.hide(detailFragment)

            transaction.commit()
            transaction.setReorderingAllowed(true)
        }
    }

    companion object {
        /**
         * Question index that the survey restarts from after an exit is confirmed.
         */
        const val INITIAL_STATE_CODE = 0
    }
}
