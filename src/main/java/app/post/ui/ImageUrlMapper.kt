package app.post.ui

import ui.snap.ItemClickCallback

/**
 * Slider item callback for comment images; clicks go through the adapter's onImageClick, so this
 * does nothing.
 */
class ImageUrlMapper : ItemClickCallback<String> {
    override fun onItemClick(data: String) {}
}
