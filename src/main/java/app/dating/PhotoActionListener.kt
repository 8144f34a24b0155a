package app.dating

/**
 * Receives the position of the photo tapped in a user's photo pager.
 */
interface PhotoActionListener {

    fun onPhotoClick(position: Int)
}
