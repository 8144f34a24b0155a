package app.navigation2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import hiring.viewmodel.ContactViewModel

object ContactScreen : Destination {
  override fun name(): String = "contact_screen"

  /**
   * Name and route are the same because this destination takes no arguments.
   */
  override fun route(): String = "contact_screen"

  @Composable
  override fun Content(scope: DestinationScope<Unit>) {
    val vm = scope.buildDependencies().require<ContactViewModel>()
    // Fully qualified because this destination object is also named ContactScreen.
    app.hiring.survey.ContactScreen(vm = vm, onBack = scope.destinationsNavigator)
  }
}
