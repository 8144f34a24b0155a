/*
 * Tap action that passes its sticker to the sticker holder listener's onStickerClick.
 */
package app.dating.ui

import dating.util.DatingStickerItemData

class StickerSelectAction(
    private val holder: DatingStickerViewHolder,
    private val sticker: DatingStickerItemData,
) : Function0<Unit> {
    override operator fun invoke() {
        holder.listener.onStickerClick(sticker)
    }
}
