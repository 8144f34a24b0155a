/*
 * Declares a destination at the fixed route language_screen, with no arguments and no deep links.
 * Its content takes the EditResumeViewModel from its dependencies and passes it with the navigator
 * to the app.resume.ui LanguageScreen composable. That composable is imported as
 * LanguageListContent so its name does not clash with this object's name.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.resume.ui.LanguageScreen as LanguageListContent
import hiring.viewmodel.EditResumeViewModel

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


    /**
     * No arguments exist, so the bundle is ignored and Unit is returned.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val viewModel = buildDependencies().require<EditResumeViewModel>()

        LanguageListContent(viewModel = viewModel, navigator = navigator)
    }
}
