/*
 * Collects the repository's getSticker flow for one integer id and writes each emission into
 * stickers.
 */
package chat.viewmodel

import kotlinx.coroutines.flow.collect

class GetStickerJob(private val viewModel: SocialChatStickerViewModel,
                    private val stickerId: Int) {

    suspend fun run() {
        viewModel.repo.getSticker(stickerId).collect {
            viewModel.stickers.value = it
        }
    }
}
