/*
 * Declares a navigation destination with no arguments that resolves an EditResumeViewModel from
 * its dependencies and shows SelfIntroductionScreen with it and the navigator.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import app.resume.ui.SelfIntroductionScreen
import hiring.viewmodel.EditResumeViewModel

object BioScreen : Destination {
  override val baseRoute = "bio_screen"

  /**
   * The route equals baseRoute because no path arguments are appended.
   */
  override val route = "bio_screen"

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val vm = buildDependencies().require<EditResumeViewModel>()
    SelfIntroductionScreen(viewModel = vm, navigator = navigator)
  }
}
