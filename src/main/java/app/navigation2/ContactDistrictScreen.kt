package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import app.resume.ui.DistrictPickerScreen
import hiring.viewmodel.EditResumeViewModel

object ContactDistrictScreen : ArgScreenDestination<ContactDistrictScreen.NavArgs> {
  data class NavArgs(val topAppBarTitleText: String)

  override fun name(): String = "contact_district_screen"

  /**
   * The title is a required path segment and must be supplied on every navigation here.
   */
  override val ROUTE: String = "${name()}/{topAppBarTitleText}"

  /**
   * Throws when the bundle is null or lacks the title; no default title is used.
   */
  override fun parseArgs(b: Bundle?): NavArgs {
    val topAppBarTitleText: String =
        (b?.let { NavType.StringType[it, "topAppBarTitleText"] })
            ?: throw RuntimeException("'topAppBarTitleText' argument is mandatory, but was not present!")
    return NavArgs(topAppBarTitleText = topAppBarTitleText)
  }

  /**
   * The argument name must match both the ROUTE placeholder and the parseArgs key.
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
    DistrictPickerScreen(
        vm = vm,
        onBack = scope.destinationsNavigator,
        topAppBarTitleText = scope.navArgs.topAppBarTitleText
    )
  }
}
