/*
 * Writes each received email string into the view model's email value holder.
 */
package app.hiring.survey

import hiring.viewmodel.ContactViewModel

class UpdateEmailReference(private val receiver: ContactViewModel) : (String) -> Unit {

  override fun invoke(email: String) {

    receiver.email.value = email
  }
}
