/*
 * Tap action forwarding the bound sticker to its holder's listener, without a position check.
 */
package app.social.holder

import app.sticker.StickerItemData

class StickerItemClickAction(private val holder:StickerItemHolder,private val item:StickerItemData):()->Unit {
    override fun invoke() {
        holder.listener.onStickerClick(item)
    }
}
