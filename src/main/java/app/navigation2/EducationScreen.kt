package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import screens.showEducationScreen
import hiring.viewmodel.EditResumeViewModel
import wr.b_2

/**
 * Route and baseRoute are both "education_screen" with no arguments, so argsFrom returns Unit even
 * for a null bundle.
 */
@Suppress("unused")
internal object EducationScreen : DirectionDestination {

    override val route: String
        get() = "education_screen"

    override val baseRoute: String
        get() = "education_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override fun style() {}

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun b_2<Unit>.Content() {
        val viewModel = c().h(EditResumeViewModel::class)

        showEducationScreen(viewModel, e())
    }
}
