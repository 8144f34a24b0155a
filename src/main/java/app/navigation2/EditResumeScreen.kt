/*
 * Declares the destination at the fixed route edit_resume_screen, which takes no arguments and has
 * no deep links. It renders EditResumeContent with the EditResumeViewModel from its dependencies
 * and the navigator.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.resume.ui.EditResumeContent
import hiring.viewmodel.EditResumeViewModel

internal object EditResumeScreen : DirectionDestination {

    /**
     * route equals baseRoute because no argument placeholders follow the base path.
     */
    override val route: String
        get() = "edit_resume_screen"

    override val baseRoute: String
        get() = "edit_resume_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = emptyList()


    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val viewModel = buildDependencies().require<EditResumeViewModel>()

        EditResumeContent(viewModel, navigator)
    }
}
