package app.action

/**
 * Something that reports a user action, such as the image viewer moving to another image.
 */
interface ActionSource {
    /** Told each time the action happens. */
    fun interface ActionListener {
        fun onAction()
    }
}
