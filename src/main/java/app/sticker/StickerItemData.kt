/*
 * Holds a sticker's URL and file name as an immutable value.
 */
package app.sticker

data class StickerItemData(
    val url: String,
    val fileName: String
) {

}
