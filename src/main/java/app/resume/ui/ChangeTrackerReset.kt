/*
 * A no-argument callback that just calls navigateBack on the held Navigator; it does nothing else.
 */
package app.resume.ui

import app.navigation5.Navigator

internal class ChangeTrackerReset(private val changeTracker: Navigator) : () -> Unit {

  override fun invoke() {
    changeTracker.navigateBack()
  }
}
