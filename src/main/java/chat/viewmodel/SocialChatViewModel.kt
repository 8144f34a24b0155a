package chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alsaria.auth.model.data.user.IUserInfo
import com.alsaria.auth.model.data.user.UserInfo
import com.alsaria.social.mvvm.model.data.chat.ChatInfo
import com.alsaria.social.mvvm.model.data.chat.MessageInfo
import com.alsaria.social.mvvm.model.repo.chat.SocialChatRepository
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import repository.Result

class SocialChatViewModel(val repo: SocialChatRepository) : BaseViewModel() {

    var currentUser: IUserInfo? = null

    /**
     * Starts at null, and StateFlow skips any new value equal to the current one.
     */
    val connectionState: MutableStateFlow<Any?> = MutableStateFlow(null)

    var chatId: String = ""

    val sendResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    val readResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    val createChatroomResult: MutableLiveData<Result<ChatInfo>> = MutableLiveData()
    val chatInfo: MutableLiveData<Result<ChatInfo>> = MutableLiveData()
    val deleteChatroomResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    val updateResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    val deleteMessageResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    /**
     * Read by sendMessage as the reply target. Null means the message replies to nothing.
     */
    val latestMessage: MutableLiveData<MessageInfo> = MutableLiveData()
    val blockResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    val blockUsers: MutableLiveData<Result<List<UserInfo>>> = MutableLiveData()

    fun blockUser(userId: String, block: Boolean) {
        // viewModelScope runs on the main thread, so setting LiveData value here is allowed. It is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            repo.blockUser(userId, block).collect {
                blockResult.value = it
            }
        }
    }

    fun sendMessage(images: List<String>, chatId: String, message: String) {
        viewModelScope.launch {
            // Uses the chatId parameter, not the property, and latestMessage as it stands at call
            // time.
            repo.sendMessage(chatId  = chatId,
                             message = message,
                             mediaUrls = images,
                              replyTo = latestMessage.value?.messageId)
                .collect {
                    sendResult.value = it
                }
        }
    }
}
