/*
 * Sends the survey answers through the repository and copies each emitted result into
 * submitResultLiveData in viewModelScope.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import com.obtefen.gale.mvvm.model.data.rate.SendAnswerReqBody
import kotlinx.coroutines.launch

fun SurveyViewModel.sendAnswers(body: SendAnswerReqBody) {
    viewModelScope.launch {
        repository.sendAnswer(body).collect {
            submitResultLiveData.value = it
        }
    }
}
