package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import screens.LanguageListContent
import hiring.viewmodel.EditResumeViewModel
import wr.b_2

/**
 * Argument-free destination: "language_screen" serves as both route and baseRoute, and argsFrom
 * returns Unit whatever bundle, or null, is passed.
 */
@Suppress("unused")
internal object LanguageScreen : DirectionDestination {

    override val route: String
        get() = "language_screen"

    override val baseRoute: String
        get() = "language_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override fun style() {}

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun b_2<Unit>.Content() {
        val viewModel = c().h(EditResumeViewModel::class)

        LanguageListContent(viewModel = viewModel, navigator = e())
    }
}
