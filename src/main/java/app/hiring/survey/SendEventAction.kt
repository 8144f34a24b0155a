/*
 * Wraps the view model's sendEvent call as a no-argument function value.
 */
package app.hiring.survey

import hiring.viewmodel.ContactViewModel

class SendEventAction(private val receiver: ContactViewModel) : () -> Unit {

  override fun invoke() {

    receiver.sendEvent()
  }
}
