/*
 * Runs a survey screen that shows one question at a time in a horizontal list, with navigation and
 * answers held in a SurveyViewModel shared with the hosting activity. A loaded question set
 * replaces the view model's questions and clears old answers, and questionItemsLiveData then feeds
 * the adapter. Confirming submission builds a request from the answers, profile fields and user
 * details. The submit result then drives the loading and completion dialogs. initArguments must
 * run before initViews and initListeners, since the adapter and dialogs are lateinit and only
 * assigned there.
 */
package app.survey

import android.util.Log
import app.ui.ViewBindingFragment as BaseFragment
import cache.CompanyIdCache as CompanyKeys
import app.dialog2.SocialCommonDialog
import app.extension.setSpacing
import app.extension.simpleNameOf
import app.extension.useHorizontalLayoutManager
import app.loading.LoadingDialog
import app.model.Gender
import app.rate.ui.QuestionAdapter
import app.user.UserInfoViewModel
import app.viewmodel2.MultipleQuestion
import app.viewmodel2.SingleQuestion
import app.viewmodel2.SurveyViewModel
import app.viewmodel2.sendAnswers
import com.obtefen.gale.R
import com.obtefen.gale.databinding.FragmentSurveyDetailBinding
import com.obtefen.gale.mvvm.model.data.rate.SendAnswerReqBody
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext
import repository.Result
import app.extension.throttleClick

class SurveyDetailFragment : BaseFragment<FragmentSurveyDetailBinding>() {
 /**
  * Scoped to the activity, so currentIndex, answers and questions are shared with other fragments
  * of that activity that use the same view model.
  */
 private val viewModel: SurveyViewModel by activityViewModel()
 /**
  * callbacks
  */
 var onCloseCallback: (() -> Unit)? = null
 var onSubmitCompletedCallback: (() -> Unit)? = null
 /**
  * Assigned in initArguments; touching it earlier throws UninitializedPropertyAccessException.
  */
 internal lateinit var questionAdapter: QuestionAdapter
 private lateinit var confirmSubmitDialog: SocialCommonDialog
 private lateinit var submitCompletedDialog: SocialCommonDialog
 private lateinit var loadingDialog: LoadingDialog

 override fun initListeners() {
  binding.ivClose.throttleClick {
   onCloseCallback?.invoke()
  }

  binding.ivBack.throttleClick {
   // On the first question, back closes the survey instead of calling moveBy(-1).
   if (viewModel.currentIndex == DEFAULT_INDEX) {
    onCloseCallback?.invoke()
   } else {
    viewModel.moveBy(-1)
   }
  }

  // The adapter's onSubmit steps forward one question, while its onNext opens the confirmation
  // dialog.
  questionAdapter.onSubmit = { viewModel.moveBy(1) }
  questionAdapter.onNext = { confirmSubmitDialog.showDialog() }

  // Company code is looked up by the user's facility and falls back to a default when the facility
  // is not in the map. Gender falls back to Female when details or gender are null. Answers are
  // sent in the map's value order.
  confirmSubmitDialog.onPositive = {
   val userInfoViewModel: UserInfoViewModel = GlobalContext.get().get()
   val facility = userInfoViewModel.userDetailInfo?.facility.orEmpty()
   val companyCode = CompanyKeys.companyIds.getOrDefault(facility, "")
   val department = userInfoViewModel.userDetailInfo?.department.orEmpty()

   val profileInfo = viewModel.profileInfo
   val jobTitle = profileInfo["job_title"].orEmpty()
   val jobType = profileInfo["job_type"].orEmpty()
   val age = profileInfo["age"].orEmpty()
   val gender = userInfoViewModel.userDetailInfo?.gender ?: Gender.Female
   val surveyId = viewModel.questionSetId
   val answers = viewModel.answers.values.toList()

   viewModel.sendAnswers(
    SendAnswerReqBody(
     companyId = companyCode,
     department = department,
     jobTitle = jobTitle,
     jobType = jobType,
     age = age,
     gender = gender,
     questionSetId = surveyId,
     answers = answers
    )
   )
  }

  submitCompletedDialog.onPositive = {
   onSubmitCompletedCallback?.invoke()
  }
 }

 override fun initViews() {
  loadImage(this, binding.ivClose, R.drawable.icon_close)
  loadImage(this, binding.ivBack, R.drawable.icon_back)
  binding.rvQuestions.apply {
   useHorizontalLayoutManager()
   adapter = questionAdapter
   setSpacing(
    spacingLeft = 20,
    spacingRight = 20
   )
  }
 }

 override fun initArguments() {
  // Built here because it needs the view model, and must exist before initViews attaches it.
  questionAdapter = QuestionAdapter(viewModel)
  confirmSubmitDialog = SocialCommonDialog().apply {
   // baseActivity!! throws if the fragment has no activity at this point.
   show(this@SurveyDetailFragment.childFragmentManager)
   setupFromResIds(
    context = this@SurveyDetailFragment.baseActivity!!,
    titleRes = R.string.confirm_submit_survey_title,
    contentRes = R.string.confirm_submit_survey_content,
    positiveRes = R.string.common_ok,
    negativeRes = R.string.common_cancel
   )
  }
  submitCompletedDialog = SocialCommonDialog().apply {
   show(this@SurveyDetailFragment.childFragmentManager)
   setupFromResIds(
    context = this@SurveyDetailFragment.baseActivity!!,
    titleRes = R.string.confirm_submit_survey_completed_title,
    contentRes = R.string.confirm_submit_survey_completed_content,
    positiveRes = R.string.common_ok,
    negativeRes = null
   )
  }
  loadingDialog = LoadingDialog().apply {
   show(this@SurveyDetailFragment.childFragmentManager)
  }
 }

 override fun initObservers() {
  viewModel.questionSet.observe(viewLifecycleOwner) {
   when (it) {
    is Result.Loading -> {
    }

    is Result.Failure -> {
    }

    is Result.Success -> {
     val questionSet = it.data
     val questions = questionSet.questions
     viewModel.apply {
      // Answers are cleared before the questions are swapped, so answers from an earlier set are
      // not sent with the new one.
      answers.clear()
      this.questions.clear()
      this.questions.addAll(questions)
      refreshQuestions()
     }
    }
   }
  }

  viewModel.questionItemsLiveData.observe(viewLifecycleOwner) {
   when (it) {
    is SingleQuestion -> questionAdapter.submitList(listOf(it.question))
    is MultipleQuestion -> questionAdapter.submitList(null)
    else -> {}
   }
  }

  viewModel.submitResultLiveData.observe(viewLifecycleOwner) {
   when (it) {
    is Result.Loading -> {
     loadingDialog.showDialog()
    }

    is Result.Failure -> {
     loadingDialog.dismiss()
     // A failed submit only dismisses the loading dialog and logs the message. The completion
     // dialog is not shown.
     Log.d(simpleNameOf(), it.message.orEmpty())
    }

    is Result.Success -> {
     loadingDialog.dismiss()
     // Its positive button calls onSubmitCompletedCallback, set in initListeners.
     submitCompletedDialog.showDialog()
    }

    else -> {}
   }
  }
 }

 override fun onDestroyView() {
  super.onDestroyView()
 }

 companion object {
  /**
   * Index of the first question, where back means close.
   */
  const val DEFAULT_INDEX = 0
 }
}
