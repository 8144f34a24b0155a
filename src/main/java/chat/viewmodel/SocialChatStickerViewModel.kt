package chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alsaria.social.mvvm.model.data.chat.StickerData
import com.alsaria.social.mvvm.model.repo.chat.SocialChatRepository
import base.BaseViewModel
import repository.Result

class SocialChatStickerViewModel(val repo: SocialChatRepository) : BaseViewModel() {

    /**
     * Holds only the latest sticker result; each new emission replaces the previous one.
     */
    val stickers: MutableLiveData<Result<StickerData>> = MutableLiveData()
}
