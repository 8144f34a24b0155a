/*
 * Navigation destination for the work shift screen, with a fixed route and no arguments or deep
 * links. Content resolves the view model by type from the built dependencies and hands it, with
 * the scope's navigator, to showWorkShiftScreen.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import app.resume.ui.showWorkShiftScreen

internal object WorkShiftScreen : Destination {
    override val baseRoute: String
        get() = "work_shift_screen"
    override val route: String
        get() = "work_shift_screen"
    override val arguments: List<NamedNavArgument>
        get() = emptyList()
    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val myComposableNavGraphBuilder = buildDependencies()
        showWorkShiftScreen(
            viewModel = myComposableNavGraphBuilder.require(),
            navigator = navigator
        )
    }

    /**
     * Nothing is read from the bundle because the destination has no arguments.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

}
