/*
 * Dismisses through the navigator first, then runs the supplied onDismiss callback.
 */
package app.hiring.survey

import app.navigation5.Navigator

class DismissAndNotify(private val events: Navigator, private val onDismiss: () -> Unit) : () -> Unit {

  override fun invoke() {

    events.dismiss()
    onDismiss()
  }
}
