/*
 * Wraps the view model's clickNext call as a no-argument function value.
 */
package app.hiring.survey

import hiring.viewmodel.ContactViewModel

class ClickNextHandler(private val receiver: ContactViewModel) : () -> Unit {

  override fun invoke() {

    receiver.clickNext()
  }
}
