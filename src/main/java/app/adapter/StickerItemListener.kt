package app.adapter

import app.sticker.StickerItemData

/** Told when a sticker of the chat's sticker grid is tapped. */
interface StickerItemListener {
    fun onStickerClick(data: StickerItemData)
}
