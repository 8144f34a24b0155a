package app.source

/**
 * Gives the image to show; what load() returns is up to the implementation.
 */
fun interface ImageSource {
    fun load(): Any?
}
