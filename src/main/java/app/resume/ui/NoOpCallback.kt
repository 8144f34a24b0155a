/*
 * A callback that does nothing; INSTANCE shares one reusable object.
 */
package app.resume.ui

class NoOpCallback : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val INSTANCE = NoOpCallback()
    }
}
