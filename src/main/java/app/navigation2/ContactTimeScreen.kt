package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import screens.ResumeTimeScreen
import hiring.viewmodel.EditResumeViewModel
import wr.b_2

/**
 * Argument-free destination: route and baseRoute are the same literal, and argsFrom ignores the
 * bundle, so any bundle, null included, is accepted.
 */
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

    override fun style() {}

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun b_2<Unit>.Content() {
        val viewModel = c().h(EditResumeViewModel::class)

        ResumeTimeScreen(viewModel, e())
    }
}
