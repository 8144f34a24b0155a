/*
 * Navigation destination for the work experience screen, with a fixed route and no arguments or
 * deep links. Content builds the dependencies and resolves the view model from them by type
 * through require. It passes that model and the scope's navigator to the aliased screen
 * composable.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import app.resume.ui.WorkExperienceScreen as WorkExperienceListContent

internal object WorkExperienceScreen : Destination {
    override val baseRoute: String
        get() = "work_experience_screen"
    /**
     * Identical to baseRoute, since with no arguments there is nothing to add.
     */
    override val route: String
        get() = "work_experience_screen"
    override val arguments: List<NamedNavArgument>
        get() = emptyList()
    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val myComposableNavGraphBuilder = buildDependencies()
        WorkExperienceListContent(
            viewModel = myComposableNavGraphBuilder.require(),
            navigator = navigator,
        )
    }

    /**
     * The destination takes no arguments, so the bundle is ignored.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

}
