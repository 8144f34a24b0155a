/*
 * Exposes the view model's sendEvent call as a reusable no-argument function.
 */
package app.hiring.survey

import hiring.viewmodel.ContactViewModel

class SendEventHandler(private val receiver: ContactViewModel) : () -> Unit {

  override fun invoke() {

    receiver.sendEvent()
  }
}
