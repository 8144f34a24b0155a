/*
 * Declares a navigation destination that carries one string, the top app bar title, in its route
 * path, and shows TopBarScreen with that title and an EditResumeViewModel. Callers build a
 * Direction through invoke, which URL-encodes the title into the path. On arrival, argsFrom reads
 * the title back from the Bundle under the key declared in arguments, and Content passes it to the
 * screen. The placeholder, the argument name and the Bundle key must all be the same string.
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
import app.resume.ui.TopBarScreen
import hiring.viewmodel.EditResumeViewModel

object ContactAddressScreen : ArgScreenDestination<ContactAddressScreen.NavArgs> {
  data class NavArgs(val topAppBarTitleText: String)

  override val baseRoute = "contact_address_screen"

  /**
   * The name in braces must match the key used in argsFrom and arguments, or the value is never
   * bound.
   */
  override val route: String = "$baseRoute/{topAppBarTitleText}"

  override fun argsFrom(bundle: Bundle?): NavArgs {
    // A null bundle or a missing key throws, so the title never silently defaults.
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

  override fun invoke(navArgs: NavArgs): Direction =
      Direction("$baseRoute/${encodeForRoute(navArgs.topAppBarTitleText)}")

  /**
   * This is a shorthand so callers can pass the title directly, e.g.
   * ContactAddressScreen("Address") builds the same Direction as invoke(NavArgs("Address")).
   */
  operator fun invoke(topAppBarTitleText: String): Direction = invoke(NavArgs(topAppBarTitleText))

  @Composable
  override fun DestinationScope<NavArgs>.Content() {
    val vm = buildDependencies().require<EditResumeViewModel>()
    TopBarScreen(
        viewModel = vm,
        navigator = navigator,
        topAppBarTitleText = navArgs.topAppBarTitleText
    )
  }
}
