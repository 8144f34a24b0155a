package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import app.resume.ui.TopBarScreen
import hiring.viewmodel.EditResumeViewModel

object ContactAddressScreen : ArgScreenDestination<ContactAddressScreen.NavArgs> {
  data class NavArgs(val topAppBarTitleText: String)

  override fun name(): String = "contact_address_screen"

  /**
   * The title is a required path segment, so it must be filled when navigating here.
   */
  override val ROUTE: String = "${name()}/{topAppBarTitleText}"

  /**
   * A null bundle or missing key throws instead of falling back to an empty title.
   */
  override fun parseArgs(b: Bundle?): NavArgs {
    val topAppBarTitleText: String =
        (b?.let { NavType.StringType[it, "topAppBarTitleText"] })
            ?: throw RuntimeException("'topAppBarTitleText' argument is mandatory, but was not present!")
    return NavArgs(topAppBarTitleText = topAppBarTitleText)
  }

  /**
   * The argument name must match the ROUTE placeholder and the key read in parseArgs.
   */
  override fun getArguments(): List<NamedNavArgument> {
    return listOf(
        navArgument("topAppBarTitleText") {
          type = DestinationsStringNavType
          }
    )
  }

  @Composable
  override fun Content(scope: DestinationScope<NavArgs>) {
    val vm = scope.buildDependencies().require<EditResumeViewModel>()
    TopBarScreen(
        vm = vm,
        onBack = scope.destinationsNavigator,
        topAppBarTitleText = scope.navArgs.topAppBarTitleText
    )
  }
}
