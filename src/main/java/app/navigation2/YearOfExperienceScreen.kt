package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.hiring.survey.YearOfExperienceRoute
import app.navigation3.ComposableScope
import app.navigation4.NavArgument

internal object YearOfExperienceScreen: Destination {
    override val baseRoute: String
        get() = "year_of_experience_screen"
    /**
     * The route has no parameters because the argument list is empty.
     */
    override val route: String
        get() = "year_of_experience_screen"
    override val arguments: List<NavArgument>
        get() = emptyList()
    override val deepLinks: List<NavDeepLinkRequest>
        get() = emptyList()

    @Composable
    override fun ComposableScope<Unit>.Content() {
        // The view model and the card flag both come from this one builder, each through its own
        // resolveDependency call.
        val myComposableNavGraphBuilder = buildDependencies()
        YearOfExperienceRoute(
            viewModel = myComposableNavGraphBuilder.resolveDependency(),
            enableCard = myComposableNavGraphBuilder.resolveDependency(),
            onNavigateUp = navigator
        )
    }

    override fun preload() {
    }

    /**
     * A no-op: there are no arguments to restore.
     */
    override fun restoreState(bundle: Bundle?) = Unit
}
