package app.viewmodel2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.enums.JobTitle
import app.model.enums.AgeRange
import app.model.enums.JobType
import base.BaseViewModel
import com.obtefen.gale.component.application.TorletiaApplication
import com.obtefen.gale.mvvm.model.data.rate.Answer
import com.obtefen.gale.mvvm.model.data.rate.ChoiceQuestion
import com.obtefen.gale.mvvm.model.data.rate.Question
import com.obtefen.gale.mvvm.model.data.rate.QuestionSet
import com.obtefen.gale.mvvm.model.repo.rate.RateRepository
import repository.Result

/**
 * Rating a company: the info page (facility, department, age, job title, job type), then the
 * question set one question at a time, then the answers are sent.
 */
class SurveyViewModel(val repository: RateRepository) : BaseViewModel() {

    sealed class SurveyState {
        object Info : SurveyState()
        object Detail : SurveyState()
    }

    val viewState = MutableLiveData<SurveyState>(SurveyState.Info)

    // question set
    var questionSetId = 0
    val questionSet = MutableLiveData<Result<QuestionSet>>()
    val questions = mutableListOf<Question>()
    val questionItemsLiveData = MutableLiveData<QuestionItem>()

    // the info page counts as the first step
    val indexOffset = 1
    var currentIndex = 0
    var submitVisibilityListener: ((Boolean) -> Unit)? = null

    // answers by question id, and the info page's choices by key (age, job_title, job_type)
    val answers = mutableMapOf<Int, Answer>()
    val profileInfo = mutableMapOf<String, String>()
    val submitResultLiveData = MutableLiveData<Result<Unit>>()

    // info page
    val facility = MutableLiveData<String>()
    val department = MutableLiveData<String>()
    private val context: Context get() = TorletiaApplication.application
    val ageOptions = AgeRange.entries.map { ChoiceQuestion.Option(it.key, it.displayName) }
    val jobTitleOptions = JobTitle.entries.map { ChoiceQuestion.Option(it.value, it.getDisplayName(context)) }
    val jobTypeOptions = JobType.entries.map { ChoiceQuestion.Option(it.key, it.displayName) }

    /**
     * Opens the first question.
     */
    fun startReview() {
        currentIndex = 0
        refreshQuestions()
    }

    fun moveBy(step: Int) {
        currentIndex = (currentIndex + step).coerceIn(0, (questions.size - 1).coerceAtLeast(0))
        refreshQuestions()
    }

    /**
     * Shows the current question; submitting is offered on the last one.
     */
    fun refreshQuestions() {
        val question = questions.getOrNull(currentIndex)
        questionItemsLiveData.value = if (question != null) SingleQuestion(question) else MultipleQuestion()
        submitVisibilityListener?.invoke(currentIndex == questions.lastIndex)
    }
}
