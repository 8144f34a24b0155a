/*
 * Declares a navigation destination that carries the top app bar title as a route path segment and
 * shows DistrictPickerScreen with it and an EditResumeViewModel. invoke encodes the title into a
 * Direction. argsFrom decodes it from the Bundle under the key declared in arguments, and Content
 * hands it to the picker.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import app.resume.ui.DistrictPickerScreen
import hiring.viewmodel.EditResumeViewModel

object ContactDistrictScreen : ArgScreenDestination<ContactDistrictScreen.NavArgs> {
  data class NavArgs(val topAppBarTitleText: String)

  override val baseRoute = "contact_district_screen"

  /**
   * The placeholder must match the "topAppBarTitleText" key used in argsFrom and arguments.
   */
  override val route: String = "$baseRoute/{topAppBarTitleText}"

  override fun argsFrom(bundle: Bundle?): NavArgs {
    // A null bundle or a missing key throws a RuntimeException instead of producing an empty
    // title.
    val topAppBarTitleText: String =
        (bundle?.let { NavType.StringType[it, "topAppBarTitleText"] })
            ?: throw RuntimeException("'topAppBarTitleText' argument is mandatory, but was not present!")
    return NavArgs(topAppBarTitleText = topAppBarTitleText)
  }

  override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("topAppBarTitleText") {
          type = DestinationsStringNavType
          }
    )

  /**
   * Encoding keeps a title containing '/' or spaces as one path segment, so it still matches the
   * route pattern.
   */
  override fun invoke(navArgs: NavArgs): Direction =
      Direction("$baseRoute/${encodeForRoute(navArgs.topAppBarTitleText)}")

  @Composable
  override fun DestinationScope<NavArgs>.Content() {
    val vm = buildDependencies().require<EditResumeViewModel>()
    DistrictPickerScreen(
        viewModel = vm,
        navigator = navigator,
        topAppBarTitleText = navArgs.topAppBarTitleText
    )
  }
}
