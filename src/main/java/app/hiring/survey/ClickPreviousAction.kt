/*
 * Adapts the view model's clickPrevious call into a no-argument function value.
 */
package app.hiring.survey

import hiring.viewmodel.ContactViewModel

class ClickPreviousAction(private val receiver: ContactViewModel) : () -> Unit {

  override fun invoke() {

    receiver.clickPrevious()
  }
}
