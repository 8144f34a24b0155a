/*
 * Navigates to the contact screen and only then runs onSaved, as one callback.
 */
package app.hiring.survey

import app.navigation2.ContactScreen
import app.navigation5.Navigator

class ResumeSaveAction(private val events: Navigator, private val onSaved: () -> Unit) : () -> Unit {

  override fun invoke() {

    events.navigate(ContactScreen)
    onSaved()
  }
}
