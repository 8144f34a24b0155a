// Stand-in: the StfalconImageViewer library (com.github.stfalcon-studio:StfalconImageViewer) is not
// served here. Only the members the app calls.
package com.stfalcon.imageviewer.listeners

/**
 * Told the position of the image the viewer shows after each page change.
 */
fun interface OnImageChangeListener {
    fun onImageChange(position: Int)
}
