/*
 * Adapts the view model's previous-step action into a plain no-argument function.
 */
package app.hiring.survey

import hiring.viewmodel.ContactViewModel

internal class ClickPreviousReference(private val receiver: ContactViewModel) : Function0<Unit> {
    override fun invoke(): Unit = receiver.clickPrevious()
}
