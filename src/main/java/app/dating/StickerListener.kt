package app.dating

import dating.util.DatingStickerItemData

/**
 * Receives the sticker picked in the sticker list.
 */
interface StickerListener {

    fun onStickerClick(stickerItemData: DatingStickerItemData)
}
