package imagesource

/**
 * Told each time the gallery's pager settles on another page.
 */
fun interface ImageSource {
    fun onPageSelected()
}
