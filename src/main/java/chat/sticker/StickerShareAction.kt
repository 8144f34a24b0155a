/*
 * When invoked, opens the sticker's lineUrl through the navigation launcher.
 */
package chat.sticker

import app.navigation4.Navigation
import com.alsaria.social.mvvm.model.data.chat.StickerData
import com.alsaria.social.mvvm.view.chat.ChatStickerView

class StickerShareAction(private val stickerView: ChatStickerView, val sticker: StickerData) : () -> Unit {
    override fun invoke() {
        // Throws NullPointerException if baseActivity is null when invoked.
        Navigation.Launcher.openUrl(stickerView.baseActivity!!, sticker.lineUrl)
    }

}
