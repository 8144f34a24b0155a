package app.navigation2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import hiring.viewmodel.ContactViewModel

object BirthdayScreen : Destination {
  override fun name(): String = "birthday_screen"

  override fun route(): String = "birthday_screen"

  @Composable
  override fun Content(scope: DestinationScope<Unit>) {
    val vm = scope.buildDependencies().require<ContactViewModel>()
    // Fully qualified because this object is also named BirthdayScreen.
    app.hiring.survey.BirthdayScreen(vm = vm, onBack = scope.destinationsNavigator)
  }
}
