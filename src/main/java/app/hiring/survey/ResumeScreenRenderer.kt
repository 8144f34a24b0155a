/*
 * Binds a view model and navigator to ContactScreen, letting the screen render by invoking this
 * object without arguments.
 */
package app.hiring.survey

import androidx.compose.runtime.Composable
import app.navigation5.Navigator
import hiring.viewmodel.ContactViewModel

class ResumeScreenRenderer(private val flags: Int, private val viewModel: ContactViewModel, private val events: Navigator) {

  @Composable
  operator fun invoke() {

    ContactScreen(viewModel, events)
  }
}
