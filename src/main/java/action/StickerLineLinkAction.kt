package action

import com.obtefen.desla.mvvm.model.data.DatingStickerData
import com.obtefen.desla.mvvm.view.chat.DatingChatStickerView
import app.navigation4.Navigation

/**
 * Tap on the sticker set's LINE link: opens the set's LINE store page.
 */
class StickerLineLinkAction(
    private val view: DatingChatStickerView,
    private val data: DatingStickerData,
) : () -> Unit {
    override fun invoke() {
        Navigation.openUrl(view.context, data.lineUrl)
    }
}
