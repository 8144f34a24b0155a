/*
 * Holds the state of one megaphone chat screen and starts its network work. Each public fetch,
 * send, delete and unsend call launches its own coroutine in viewModelScope, which runs a matching
 * suspend helper; unsendMessage, for example, feeds unsendResult. Nothing here cancels an earlier
 * launch when the same call is repeated. Koin must already be started when this is constructed,
 * because authRepository is looked up from the global context at that point.
 */
package megaphone3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.auth.model.data.realm.megaphone.RealmMegaphoneUserInfo
import com.alsaria.auth.model.repo.AuthRepository
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import com.alsaria.megaphone.mvvm.model.data.chat.SendMegaphoneChatMessageReqBody
import com.alsaria.megaphone.mvvm.model.repository.MegaphoneRepository
import di.koin.KoinBaseComponent
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.launch
import repository.Result

class MegaphoneChatViewModel : KoinBaseComponent() {

    /**
     * Resolved lazily by Koin on first access, so a missing MegaphoneRepository definition fails
     * at the first call that uses it, not at construction.
     */
    val repository by inject<MegaphoneRepository>()
    /**
     * GlobalContext.get() runs at construction and throws if Koin has not been started; inject
     * only returns a Lazy, so AuthRepository itself is resolved on the first .value read in
     * getLocalUserInfo.
     */
    internal val authRepository = GlobalContext.get().inject<AuthRepository>()
    fun getLocalUserInfo(): RealmMegaphoneUserInfo? = authRepository.value.getLocalMegaphoneUserInfo()

    var currentUser: MegaphoneUser? = null

    /**
     * The last chat info loaded (its lastSeenAt drives the sent messages' read marks); null until
     * one is published.
     */
    val messageState = MutableStateFlow<MegaphoneChatInfo?>(null)


    /**
     * Within this class only openChat writes chatId; the fetch and send methods take their own
     * chatId argument and leave this field unchanged.
     */
    var chatId = ""
    var userId = ""
    var currentKeyword = ""

    val initResult = MutableLiveData<Result<Unit>>()
    val closeResult = MutableLiveData<Result<Unit>>()
    val chatInfoLiveData = MutableLiveData<Result<MegaphoneChatInfo>>()
    val unsendResult = MutableLiveData<Result<Unit>>()
    val deleteResult = MutableLiveData<Result<Unit>>()
    val userInfoLiveData = MutableLiveData<Result<MegaphoneUser>>()
    val messageLiveData = MutableLiveData<MegaphoneMessage>()

    fun fetchChatInfo(chatId: String) {
        viewModelScope.launch { getChatInfoCoroutine(chatId) }
    }

    fun fetchChatInfoWithUserId(userId: String) {
        viewModelScope.launch { getChatInfoWithUserIdCoroutine(userId) }
    }

    fun fetchUserInfo(userId: String) {
        viewModelScope.launch { getUserInfoCoroutine(userId) }
    }

    fun sendMessage(chatId: String, body: SendMegaphoneChatMessageReqBody) {
        viewModelScope.launch { sendMessageCoroutine(chatId, body) }
    }

    fun deleteMessage(messageId: String) {
        viewModelScope.launch { deleteMessageCoroutine(messageId) }
    }

    fun unsendMessage(messageId: String) {
        viewModelScope.launch { unsendMessageCoroutine(messageId) }
    }

    /**
     * The chat found by user id becomes the open chat, so its messages are the ones paged.
     */
    fun openChat(chatId: String) {
        this.chatId = chatId
    }

    /**
     * Marks the loaded chat's messages as read.
     */
    suspend fun onChatInfoLoaded(chatInfo: MegaphoneChatInfo) {
        // Uses the id carried by chatInfo, not the chatId field, so it works even if openChat was
        // never called; it returns only after readMessagesCoroutine finishes.
        readMessagesCoroutine(chatInfo.chatId)
    }
}
