/*
 * Adapts the view model's sendEvent call into a no-argument function.
 */
package app.hiring.survey

import hiring.viewmodel.ContactViewModel

internal class SendEventReference(private val receiver: ContactViewModel) : Function0<Unit> {
    override fun invoke(): Unit = receiver.sendEvent()
}
