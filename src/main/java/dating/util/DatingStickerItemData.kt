/*
 * Pairs a sticker's URL with its file name.
 */
package dating.util

data class DatingStickerItemData(
    val url: String,
    val fileName: String,
)
