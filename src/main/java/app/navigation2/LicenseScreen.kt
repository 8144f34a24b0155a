package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import screens.showLicenseScreen
import hiring.viewmodel.EditResumeViewModel
import wr.b_2

/**
 * No arguments: route and baseRoute are both "license_screen", so the plain string navigates here
 * and argsFrom ignores the bundle, even a null one.
 */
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

    override fun style() {}

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun b_2<Unit>.Content() {
        val viewModel = c().h(EditResumeViewModel::class)

        showLicenseScreen(viewModel, e())
    }
}
