/*
 * Holds chat screen state and starts the repository calls behind it. Each public action launches a
 * coroutine in viewModelScope, so the work stops when the view model is cleared. The code it calls
 * collects a repository flow and writes every emission into the matching LiveData, which the
 * screen observes. messageInfo is shared state: both send paths read its message id when their
 * coroutine runs. So setMessageInfo must come before any send meant to reference that message.
 */
package app.dating.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingChatQuestion
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import com.obtefen.desla.mvvm.model.data.DatingUserProfile
import com.obtefen.desla.mvvm.model.repo.DatingChatRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.inject
import repository.Result
import base.BaseViewModel
import kotlinx.coroutines.launch
import app.dating.viewmodel.readMessages as readMessagesCoroutine
import app.dating.viewmodel.sendUserMessage as sendUserMessageCoroutine
import app.dating.viewmodel.unsendMessage as unsendMessageCoroutine

class DatingChatViewModel : BaseViewModel() {
    /**
     * Koin's inject resolves the repository lazily, so the first access inside a launched call
     * triggers the lookup.
     */
    val repository by inject<DatingChatRepository>()

    val loadingState = MutableStateFlow<Boolean?>(null)

    var currentChatId: String = ""

    val sendMessageResult = MutableLiveData<Result<Unit>>()
    val sendUserMessageResult = MutableLiveData<Result<Unit>>()
    val readMessagesResult = MutableLiveData<Result<Unit>>()
    val chatInfoResult = MutableLiveData<Result<DatingChatInfo>>()
    val chatQuestionsResult = MutableLiveData<Result<List<DatingChatQuestion>>>()
    val syncResult = MutableLiveData<Result<Unit>>()
    val reportResult = MutableLiveData<Result<Unit>>()
    val unsendResult = MutableLiveData<Result<Unit>>()
    val blockResult = MutableLiveData<Result<Unit>>()
    val messageInfo = MutableLiveData<DatingMessageInfo>()

    var userProfile: DatingUserProfile? = null

    fun sendMessage(chatId: String, message: String = "", images: List<String> = listOf(), questionId: String = "") {
        viewModelScope.launch {
            // Read inside the coroutine, so it reflects messageInfo at the moment the launch runs.
            // It is null when nothing is selected or after setMessageInfo(null).
            val messageId = messageInfo.value?.messageId
            repository.sendMessage(chatId, message, images, questionId, messageId).collect {
                sendMessageResult.value = it
            }
        }
    }

    // The latest chat info the screen received.
    var chatInfo: DatingChatInfo? = null

    suspend fun saveChatInfo(info: DatingChatInfo) {
        chatInfo = info
    }

    fun setMessageInfo(info: DatingMessageInfo?) {
        messageInfo.value = info
    }

    fun loadChatInfo(chatId: String) {
        viewModelScope.launch { chatInfo(chatId) }
    }

    fun loadChatQuestions() {
        viewModelScope.launch { chatQuestions() }
    }

    /**
     * The aliased imports are needed here and in sendUserMessage and unsendMessage. A plain call
     * with these names would resolve to the member itself and recurse forever.
     */
    fun readMessages(chatId: String) {
        viewModelScope.launch { readMessagesCoroutine(chatId) }
    }

    /**
     * userId is handed on as the chat id argument of the extension.
     */
    fun sendUserMessage(userId: String, message: String, images: List<String>, questionId: String) {
        viewModelScope.launch { sendUserMessageCoroutine(userId, message, images, questionId) }
    }

    fun answerQuestion(messageId: String, answer: String) {
        viewModelScope.launch { AnswerQuestionCollector(this@DatingChatViewModel, messageId, answer).run() }
    }

    /**
     * Both overloads reduce to the message id before any work is launched.
     */
    fun deleteMessage(messageInfo: DatingMessageInfo) = deleteMsg(messageInfo.messageId)

    fun deleteMsg(messageId: String) {
        viewModelScope.launch { DeleteMessageCollector(this@DatingChatViewModel, messageId).run() }
    }

    fun unsendMessage(messageInfo: DatingMessageInfo) = unsendMessage(messageInfo.messageId)

    fun unsendMessage(messageId: String) {
        viewModelScope.launch { unsendMessageCoroutine(messageId) }
    }
}
