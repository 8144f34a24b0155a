/*
 * Declares a destination at the fixed route desired_work_location_screen, with no arguments and no
 * deep links. Its content takes the EditResumeViewModel from the destination's dependencies and
 * passes it, together with the navigator, to DesireWorkLocationRoute.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.resume.ui.DesireWorkLocationRoute
import hiring.viewmodel.EditResumeViewModel

@Suppress("unused")
internal object DesiredWorkLocationScreen : DirectionDestination {

    override val route: String
        get() = "desired_work_location_screen"

    override val baseRoute: String
        get() = "desired_work_location_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = emptyList()


    /**
     * Nothing is read from the bundle, so a null or empty bundle still yields Unit.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val viewModel = buildDependencies().require<EditResumeViewModel>()

        DesireWorkLocationRoute(viewModel = viewModel, navigator = navigator)
    }
}
