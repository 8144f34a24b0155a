/*
 * Declares a destination at the fixed route contact_time_screen, with no arguments and no deep
 * links. Its content looks up the EditResumeViewModel among the destination's dependencies and
 * renders ResumeTimeScreen with that view model and the navigator.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.resume.ui.ResumeTimeScreen
import hiring.viewmodel.EditResumeViewModel

@Suppress("unused")
internal object ContactTimeScreen : DirectionDestination {

    override val route: String
        get() = "contact_time_screen"

    override val baseRoute: String
        get() = "contact_time_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = emptyList()


    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The view model is taken from the dependencies built for this destination, so it is not
        // constructed here.
        val viewModel = buildDependencies().require<EditResumeViewModel>()

        ResumeTimeScreen(viewModel, navigator)
    }
}
