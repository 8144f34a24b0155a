/*
 * Holds sticker results for the chat screen: collectStickers starts a StickerCollector in
 * viewModelScope, which fetches one sticker and pushes each Result into stickerLiveData.
 */
package app.dating.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.obtefen.desla.mvvm.model.data.DatingStickerData
import com.obtefen.desla.mvvm.model.repo.DatingChatRepository
import org.koin.core.component.inject
import kotlinx.coroutines.launch
import repository.Result

class DatingChatStickerViewModel : BaseViewModel() {
  /**
   * Koin resolves this lazily, on first access.
   */
  val stickerRepo by inject<DatingChatRepository>()
  val stickerLiveData = MutableLiveData<Result<DatingStickerData>>()

  fun collectStickers(stickerId: Int) {
    viewModelScope.launch { StickerCollector(this@DatingChatStickerViewModel, stickerId).run() }
  }
}
