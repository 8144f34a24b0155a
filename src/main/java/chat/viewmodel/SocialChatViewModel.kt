/*
 * Holds chat screen state and starts repository calls, each in its own viewModelScope coroutine
 * that is cancelled when the view model is cleared. Most calls collect a repository flow and write
 * each emission into one LiveData result field. Some do this directly here, and others go through
 * a small Job class that reaches back into this instance's repo and fields. Since viewModelScope
 * runs on the main thread, setting LiveData.value inside collect is allowed, and a newer emission
 * overwrites the one before it.
 */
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

    var chatUser: IUserInfo? = null

    /**
     * Starts at null. As a StateFlow it keeps only the latest value and ignores a set equal to the
     * current one.
     */
    val connectionState: MutableStateFlow<Any?> = MutableStateFlow(null)

    var chatId: String = ""

    val sendMessageResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    val readResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    val createChatroomResult: MutableLiveData<Result<ChatInfo>> = MutableLiveData()
    val chatInfoResult: MutableLiveData<Result<ChatInfo>> = MutableLiveData()
    val deleteChatroomResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    val updateResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    val deleteMessageResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    val unsendMessageResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    /**
     * sendMessage sends the current messageId of this value as replyMessageId, or null when no
     * message is set.
     */
    val replyMessage: MutableLiveData<MessageInfo?> = MutableLiveData()
    val blockResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    val blockUsers: MutableLiveData<Result<List<UserInfo>>> = MutableLiveData()

    fun blockUser(userId: String, block: Boolean) {
        viewModelScope.launch {
            repo.blockUser(userId, block).collect {
                blockResult.value = it
            }
        }
    }

    /**
     * The repository gets the chatId parameter, not the chatId property.
     */
    fun sendMessage(imageUrl: List<String>, chatId: String, message: String) {
        viewModelScope.launch {
            repo.sendMessage(chatId  = chatId,
                             message = message,
                             images = imageUrl,
                              replyMessageId = replyMessage.value?.messageId)
                .collect {
                    sendMessageResult.value = it
                }
        }
    }

    /**
     * Returns the repository result unchanged; nothing is launched or stored here.
     */
    fun getMessages(chatInfo: ChatInfo) = repo.getChatMessages(chatInfo.chatId)

    fun fetchChatDetail(chatId: String) {
        viewModelScope.launch { GetChatInfoJob(this@SocialChatViewModel, chatId).run() }
    }

    fun readMessages(chatId: String) {
        viewModelScope.launch { ReadMessagesJob(this@SocialChatViewModel, chatId).run() }
    }

    /**
     * The userId is handed to CreateChatroomJob as its name argument.
     */
    fun createChatroom(userId: String) {
        viewModelScope.launch { CreateChatroomJob(this@SocialChatViewModel, userId).run() }
    }

    fun deleteChatroom(chatId: String) {
        viewModelScope.launch { DeleteChatroomJob(this@SocialChatViewModel, chatId).run() }
    }

    fun deleteMessage(messageId: String) {
        viewModelScope.launch { DeleteMessageJob(this@SocialChatViewModel, messageId).run() }
    }

    fun unsendMessage(messageId: String) {
        viewModelScope.launch {
            repo.unsendMessage(messageId).collect {
                unsendMessageResult.value = it
            }
        }
    }

    fun launchGetBlockUsers() {
        viewModelScope.launch { GetBlockUsersJob(this@SocialChatViewModel).run() }
    }
}
