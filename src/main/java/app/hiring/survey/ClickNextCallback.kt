/*
 * Adapts the view model's clickNext call into a no-argument function value.
 */
package app.hiring.survey

import hiring.viewmodel.ContactViewModel

class ClickNextCallback(private val receiver: ContactViewModel) : () -> Unit {

  override fun invoke() {

    receiver.clickNext()
  }
}
