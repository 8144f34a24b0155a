/*
 * Navigation destination for the years-of-experience survey step, with a fixed route and no
 * arguments or deep links. Content builds the dependencies once and resolves two values from them
 * by their parameter types, the hiring view model and finishActivity. It passes both, with the
 * navigator, to YearOfExperienceRoute.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.hiring.survey.YearOfExperienceRoute
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope

internal object YearOfExperienceScreen: Destination {
    override val baseRoute: String
        get() = "year_of_experience_screen"
    override val route: String
        get() = "year_of_experience_screen"
    override val arguments: List<NamedNavArgument>
        get() = emptyList()
    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val myComposableNavGraphBuilder = buildDependencies()
        YearOfExperienceRoute(
            hiringViewModel = myComposableNavGraphBuilder.require(),
            finishActivity = myComposableNavGraphBuilder.require(),
            navigator = navigator
        )
    }


    /**
     * The bundle is ignored, as no arguments are declared.
     */
    override fun argsFrom(bundle: Bundle?) = Unit
}
