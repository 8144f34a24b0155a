/*
 * Writes each received phone string into the view model's phone value holder.
 */
package app.hiring.survey

import hiring.viewmodel.ContactViewModel

class UpdatePhoneReference(private val receiver: ContactViewModel) : (String) -> Unit {

  override fun invoke(phone: String) {

    receiver.phone.value = phone
  }
}
