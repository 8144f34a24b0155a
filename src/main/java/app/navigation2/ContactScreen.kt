/*
 * Declares a navigation destination with no arguments that resolves a ContactViewModel and shows
 * the survey's contact screen with it and the navigator.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import hiring.viewmodel.ContactViewModel

object ContactScreen : Destination {
  override val baseRoute = "contact_screen"

  override val route = "contact_screen"

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val vm = buildDependencies().require<ContactViewModel>()
    // This is fully qualified because this object shares the ContactScreen name.
    app.hiring.survey.ContactScreen(viewModel = vm, navigator = navigator)
  }
}
