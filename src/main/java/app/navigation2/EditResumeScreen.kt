package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import screens.EditResumeContent
import hiring.viewmodel.EditResumeViewModel
import wr.b_2

/**
 * Route and baseRoute are the same literal with no placeholders, so that string alone reaches this
 * screen; argsFrom ignores the bundle.
 */
internal object EditResumeScreen : DirectionDestination {

    override val route: String
        get() = "edit_resume_screen"

    override val baseRoute: String
        get() = "edit_resume_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override fun style() {}

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun b_2<Unit>.Content() {
        val viewModel = c().h(EditResumeViewModel::class)

        EditResumeContent(viewModel, e())
    }
}
