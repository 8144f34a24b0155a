/*
 * A do-nothing callback like NoOpCallback, with its own shared INSTANCE.
 */
package app.resume.ui

class NoOpCallbackSecond : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val INSTANCE = NoOpCallbackSecond()
    }
}
