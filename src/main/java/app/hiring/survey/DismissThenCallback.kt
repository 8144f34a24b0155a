/*
 * Calls dismiss on the navigator, and only afterwards invokes the onDismiss callback.
 */
package app.hiring.survey

import app.navigation5.Navigator

class DismissThenCallback(private val events: Navigator, private val onDismiss: () -> Unit) : () -> Unit {

  override fun invoke() {

    events.dismiss()
    onDismiss()
  }
}
