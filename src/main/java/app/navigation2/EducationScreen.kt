/*
 * Declares a destination at the fixed route education_screen, with no arguments and no deep links.
 * Its content requests the EditResumeViewModel from the destination's dependencies and calls
 * showEducationScreen with it and the navigator.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.resume.ui.showEducationScreen
import hiring.viewmodel.EditResumeViewModel

@Suppress("unused")
internal object EducationScreen : DirectionDestination {

    /**
     * route and baseRoute match because no argument placeholders follow the base path.
     */
    override val route: String
        get() = "education_screen"

    override val baseRoute: String
        get() = "education_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = emptyList()


    /**
     * The bundle is ignored and Unit is returned, matching DestinationScope<Unit> in Content.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val viewModel = buildDependencies().require<EditResumeViewModel>()

        showEducationScreen(viewModel, navigator)
    }
}
