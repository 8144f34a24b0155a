/*
 * Loads stickers: launchGetSticker starts GetStickerJob in viewModelScope, and that job writes
 * each result of the repository call into stickers for observers.
 */
package chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alsaria.social.mvvm.model.data.chat.StickerData
import com.alsaria.social.mvvm.model.repo.chat.SocialChatRepository
import base.BaseViewModel
import kotlinx.coroutines.launch
import repository.Result

class SocialChatStickerViewModel(val repo: SocialChatRepository) : BaseViewModel() {

    val stickers: MutableLiveData<Result<StickerData>> = MutableLiveData()

    /**
     * The role argument is passed on unchanged as the sticker id.
     */
    fun launchGetSticker(role: Int) {
        viewModelScope.launch { GetStickerJob(this@SocialChatStickerViewModel, role).run() }
    }
}
