/*
 * Collects the repository's question set flow in viewModelScope and writes each emission into
 * questionSet until the scope ends.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SurveyViewModel.getQuestionSetById(questionSetId: Int) {
    viewModelScope.launch {
        repository.getQuestionSet(questionSetId).collect {
            questionSet.value = it
        }
    }
}
