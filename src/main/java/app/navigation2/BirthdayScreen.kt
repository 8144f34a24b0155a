/*
 * Declares a navigation destination with no arguments that resolves a ContactViewModel and shows
 * the survey's birthday screen with it and the navigator.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import hiring.viewmodel.ContactViewModel

object BirthdayScreen : Destination {
  override val baseRoute = "birthday_screen"

  override val route = "birthday_screen"

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val vm = buildDependencies().require<ContactViewModel>()
    // This must be fully qualified, because this object is also named BirthdayScreen and would
    // otherwise shadow it.
    app.hiring.survey.BirthdayScreen(viewModel = vm, navigator = navigator)
  }
}
