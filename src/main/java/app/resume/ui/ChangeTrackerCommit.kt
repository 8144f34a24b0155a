/*
 * A no-argument callback whose only action is calling navigateBack on the held Navigator.
 */
package app.resume.ui

import app.navigation5.Navigator

internal class ChangeTrackerCommit(private val changeTracker: Navigator) : () -> Unit {

  override fun invoke() {
    changeTracker.navigateBack()
  }
}
