package megaphone3

import androidx.lifecycle.MutableLiveData
import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.auth.model.data.realm.megaphone.RealmMegaphoneUserInfo
import com.alsaria.auth.model.repo.AuthRepository
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import com.alsaria.megaphone.mvvm.model.repository.MegaphoneRepository
import di.koin.KoinBaseComponent
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import repository.Result

class MegaphoneChatViewModel : KoinBaseComponent() {

    val repository by inject<MegaphoneRepository>()
    /**
     * Resolved lazily from the global Koin context, not this component's own, so Koin must be
     * started before getLocalUserInfo is first called.
     */
    private val authRepository by GlobalContext.get().inject<AuthRepository>()
    fun getLocalUserInfo(): RealmMegaphoneUserInfo? = authRepository.getLocalMegaphoneUserInfo()

    var currentUser: MegaphoneUser? = null

    /**
     * Null until a message is published.
     */
    val messageState = MutableStateFlow<MegaphoneMessage?>(null)


    var chatId = ""
    var currentKeyword = ""

    /**
     * Each operation reports through its own LiveData, wrapped in Result.
     */
    val initResult = MutableLiveData<Result<Unit>>()
    val closeResult = MutableLiveData<Result<Unit>>()
    val chatInfoLiveData = MutableLiveData<Result<MegaphoneChatInfo>>()
    val unsendResult = MutableLiveData<Result<Unit>>()
    val deleteResult = MutableLiveData<Result<Unit>>()
    val userInfoLiveData = MutableLiveData<Result<MegaphoneUser>>()
    val messageLiveData = MutableLiveData<MegaphoneMessage>()
}
