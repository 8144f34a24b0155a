/*
 * Fetches one sticker by id and copies each Result the repository flow emits into stickerLiveData;
 * run is launched from DatingChatStickerViewModel.collectStickers.
 */
package app.dating.viewmodel

import com.obtefen.desla.mvvm.model.data.DatingStickerData
import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class StickerCollector(
  private val viewModel: DatingChatStickerViewModel,
  private val stickerId: Int,
) {
  suspend fun run() {
    viewModel.stickerRepo.getSticker(stickerId).collect(StickerEmitter(viewModel))
  }

  class StickerEmitter(
    private val viewModel: DatingChatStickerViewModel,
  ) : FlowCollector<Result<DatingStickerData>> {
    override suspend fun emit(value: Result<DatingStickerData>) {
      // This runs on viewModelScope's main dispatcher, so setting value directly is allowed.
      viewModel.stickerLiveData.value = value
    }
  }
}
