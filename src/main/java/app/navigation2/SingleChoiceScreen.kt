/*
 * Defines a destination for a single-choice screen whose top bar text travels as a string path
 * segment. Callers build a Direction with invoke or buildRoute. On arrival, argsFrom rebuilds
 * NavArgs from the bundle, and Content hands the text, the navigator and an EditResumeViewModel to
 * the top bar screen.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import app.resume.ui.showTopBar
import hiring.viewmodel.EditResumeViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.spec.Direction

object SingleChoiceScreen: ArgScreenDestination<SingleChoiceScreen.NavArgs> {

    data class NavArgs(
        val topAppBarText: String
    )

    override val route = "single_choice_screen/{topAppBarText}"

    override val baseRoute = "single_choice_screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("topAppBarText") { type = DestinationsStringNavType })

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null bundle and a missing key both fall through to the exception, so every navigation
        // here must supply the text.
        val topAppBarText = bundle?.let { NavType.StringType[it, "topAppBarText"] }
            ?: throw RuntimeException("'topAppBarText' argument is mandatory, but was not present!")
        return NavArgs(topAppBarText)
    }

    // The placeholder text itself is marked so it is read back as the argument's default value
    fun buildRoute(topAppBarText: String) =
        Direction("single_choice_screen/" + when {
            topAppBarText == "{topAppBarText}" -> "%02def%03" + encodeForRoute(topAppBarText)
            // An empty string gets a fixed marker rather than an empty segment, which would leave
            // the route's {topAppBarText} slot blank.
            topAppBarText.isEmpty() -> "%02%03"
            else -> encodeForRoute(topAppBarText)
        })

    override fun invoke(navArgs: NavArgs): Direction = buildRoute(navArgs.topAppBarText)

    /**
     * Lets callers write SingleChoiceScreen(text) to get a Direction directly.
     */
    operator fun invoke(topAppBarText: String): Direction = buildRoute(topAppBarText)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependencies = buildDependencies()
        val topAppBarText = navArgs.topAppBarText
        val navigator = this.navigator
        showTopBar(dependencies.require<EditResumeViewModel>(), navigator, topAppBarText)
    }
}
