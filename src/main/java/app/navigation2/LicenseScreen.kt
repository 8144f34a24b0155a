/*
 * Declares a destination at the fixed route license_screen, with no arguments and no deep links.
 * Its content looks up the EditResumeViewModel in the destination's dependencies and calls
 * showLicenseScreen with it and the navigator.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.resume.ui.showLicenseScreen
import hiring.viewmodel.EditResumeViewModel

@Suppress("unused")
internal object LicenseScreen : DirectionDestination {

    override val route: String
        get() = "license_screen"

    override val baseRoute: String
        get() = "license_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = emptyList()


    /**
     * The bundle is ignored, null or not, because the destination's arguments are Unit.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val viewModel = buildDependencies().require<EditResumeViewModel>()

        showLicenseScreen(viewModel, navigator)
    }
}
