package app.navigation2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import app.resume.ui.SelfIntroductionScreen
import hiring.viewmodel.EditResumeViewModel

object BioScreen : Destination {
  /**
   * Name and route are the same because this destination takes no arguments.
   */
  override fun name(): String = "bio_screen"

  override fun route(): String = "bio_screen"

  @Composable
  override fun Content(scope: DestinationScope<Unit>) {
    // The view model must be among the dependencies built for this destination, or require throws.
    val vm = scope.buildDependencies().require<EditResumeViewModel>()
    SelfIntroductionScreen(vm = vm, onBack = scope.destinationsNavigator)
  }
}
